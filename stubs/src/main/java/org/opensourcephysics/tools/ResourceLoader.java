/*
 * Stand-in for the display library's ResourceLoader: finds images on the class path, then in the
 * places added with addSearchPath (folders or URLs) and addAppletSearchPath (class path folders).
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();
  private static final List<String> appletSearchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { appletSearchPaths.add(path); }

  /** The image at the given path, or null when it is found nowhere. */
  public static ImageIcon getIcon(String path) {
    URL url = ResourceLoader.class.getResource(path);
    String relative = path.startsWith("/") ? path.substring(1) : path;
    for (int i = 0; url == null && i < appletSearchPaths.size(); i++) {
      url = ResourceLoader.class.getResource(appletSearchPaths.get(i) + relative);
    }
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      try {
        File file = new File(searchPaths.get(i), relative);
        url = file.exists() ? file.toURI().toURL() : new URL(new URL(searchPaths.get(i)), relative);
        if (url.getProtocol().equals("file") && !new File(url.toURI()).exists()) url = null;
      } catch (Exception e) {
        url = null;
      }
    }
    return url == null ? null : new ImageIcon(url);
  }
}
