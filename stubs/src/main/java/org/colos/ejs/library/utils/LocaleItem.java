/*
 * Stand-in for the simulation runtime's LocaleItem: one shared item per locale string such as
 * "en" or "es_ES", and the default item for "default".
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
  private static final Map<String, LocaleItem> items = new HashMap<>();
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** The shared item for a locale string, or null when the string names no locale. */
  public static synchronized LocaleItem getLocaleItem(String keyword) {
    if (keyword == null) return null;
    LocaleItem item = items.get(keyword);
    if (item != null) return item;
    if ("default".equals(keyword)) item = new LocaleItem(null);
    else {
      String[] parts = keyword.split("_");
      boolean known = parts.length <= 2 && Arrays.asList(Locale.getISOLanguages()).contains(parts[0])
          && (parts.length == 1 || Arrays.asList(Locale.getISOCountries()).contains(parts[1]));
      if (!known) return null;
      item = new LocaleItem(parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]));
    }
    items.put(keyword, item);
    return item;
  }

  public boolean isDefaultItem() { return locale == null; }
}
