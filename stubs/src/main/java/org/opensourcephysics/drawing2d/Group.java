/*
 * Stand-in for the display library's group element: its children are painted in order while it
 * is visible.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Group extends Element {
  private final List<Element> elements = new ArrayList<>();

  public void addElement(Element element) { elements.add(element); }

  protected void paint(DrawingPanel2D panel, Graphics2D g, Element source, int i) {
    for (Element element : elements) element.draw(panel, g);
  }
}
