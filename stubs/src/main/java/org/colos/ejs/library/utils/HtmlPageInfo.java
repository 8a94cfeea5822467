/*
 * Stand-in for the simulation runtime's HtmlPageInfo: the file and title of a page in one locale.
 */
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String file;
  private final String title;

  public HtmlPageInfo(LocaleItem localeItem, String file, String title) {
    this.localeItem = localeItem;
    this.file = file;
    this.title = title;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
