/*
 * Plain stand-in for the display library's data tool, a program this one does not contain: it
 * only keeps the tool it is given.
 */
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
