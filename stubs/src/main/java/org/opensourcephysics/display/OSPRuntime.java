/*
 * Stand-in for the display library's OSPRuntime: the look and feel and window decoration, and the
 * switches for the translator and export tools (plain stand-ins: those tools are not here).
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** This program is never run from a launcher. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Sets a look and feel by name (METAL, NIMBUS, SYSTEM, DEFAULT, any case, or a class name) and
   * turns decorated windows on or off. An unknown name changes nothing and prints a warning.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className;
    switch (name.toUpperCase()) {
      case "METAL": case "DEFAULT": className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
      case "NIMBUS": className = "javax.swing.plaf.nimbus.NimbusLookAndFeel"; break;
      case "SYSTEM": className = UIManager.getSystemLookAndFeelClassName(); break;
      default: className = name;
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception e) {
      System.err.println("OSPRuntime warning. Unknown look and feel: " + name);
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
