/*
 * Stand-in for the display library's 2D drawing element, the base of the shapes, arrows, curves,
 * groups and sets that a DrawingPanel2D paints with Java2D. An element keeps its properties by
 * name (x, y, sizeX, sizeY, visible, lineColor, fillColor, style, numberOfElements); in a Set any
 * of them may be an array, read per item.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

public abstract class Element {
  private final Map<String, Object> properties = new HashMap<>();

  public void setProperty(String name, Object value) { properties.put(name, value); }

  public Object getProperty(String name) { return properties.get(name); }

  /** Paints the element on the panel, unless it is hidden. */
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (isVisible(0)) paint(panel, g, this, 0);
  }

  /** Paints one item whose properties are read from the source (this element or a Set) at index i. */
  protected void paint(DrawingPanel2D panel, Graphics2D g, Element source, int i) { }

  /** A number property: one value for all items, or item i of an array. */
  protected double number(String name, int i, double otherwise) {
    Object value = properties.get(name);
    if (value instanceof double[]) return ((double[]) value)[i];
    return value instanceof Number ? ((Number) value).doubleValue() : otherwise;
  }

  protected Color color(String name, int i, Color otherwise) {
    Object value = properties.get(name);
    if (value instanceof Color[]) value = ((Color[]) value)[i];
    return value instanceof Color ? (Color) value : otherwise;
  }

  protected boolean isVisible(int i) {
    Object value = properties.get("visible");
    if (value instanceof boolean[]) return ((boolean[]) value)[i];
    return !Boolean.FALSE.equals(value);
  }
}
