/*
 * Stand-in for the display library's shape element: an ellipse (or, with style RECTANGLE, a
 * rectangle) of sizeX by sizeY world units centred at x,y, filled with fillColor and outlined with
 * lineColor.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

public class ElementShape extends Element {
  protected void paint(DrawingPanel2D panel, Graphics2D g, Element source, int i) {
    double x = source.number("x", i, 0), y = source.number("y", i, 0);
    double halfX = source.number("sizeX", i, 0.1) / 2, halfY = source.number("sizeY", i, 0.1) / 2;
    double left = panel.toPixelX(x - halfX), top = panel.toPixelY(y + halfY);
    double width = panel.toPixelX(x + halfX) - left, height = panel.toPixelY(y - halfY) - top;
    Shape shape = "RECTANGLE".equals(source.getProperty("style")) ? new Rectangle2D.Double(left, top, width, height)
        : new Ellipse2D.Double(left, top, width, height);
    g.setColor(source.color("fillColor", i, Color.BLUE));
    g.fill(shape);
    g.setColor(source.color("lineColor", i, Color.BLACK));
    g.draw(shape);
  }
}
