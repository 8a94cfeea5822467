/*
 * Stand-in for the display library's set element: numberOfElements items painted like its
 * template (a shape or an arrow), each property one value for all or an array read per item,
 * visible included. Arrays shorter than the count draw what they hold.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.lang.reflect.Array;

public class Set extends Element {
  private final Element template;

  public Set(Element template) { this.template = template; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int count = (int) number("numberOfElements", 0, 0);
    for (String name : new String[] {"x", "y", "sizeX", "sizeY", "visible", "lineColor", "fillColor"}) {
      Object value = getProperty(name);
      if (value != null && value.getClass().isArray()) count = Math.min(count, Array.getLength(value));
    }
    for (int i = 0; i < count; i++) {
      if (isVisible(i)) template.paint(panel, g, this, i);
    }
  }
}
