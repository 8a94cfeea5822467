/*
 * Stand-in for the display library's arrow element: a line in lineColor from x,y along
 * sizeX,sizeY world units, with a head in fillColor at its end.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementArrow extends Element {
  protected void paint(DrawingPanel2D panel, Graphics2D g, Element source, int i) {
    double x = source.number("x", i, 0), y = source.number("y", i, 0);
    double x0 = panel.toPixelX(x), y0 = panel.toPixelY(y);
    double x1 = panel.toPixelX(x + source.number("sizeX", i, 0.1)), y1 = panel.toPixelY(y + source.number("sizeY", i, 0.1));
    g.setColor(source.color("lineColor", i, Color.BLACK));
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length == 0) return;
    double head = Math.min(6, length / 3), ux = (x1 - x0) / length, uy = (y1 - y0) / length;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(x1, y1);
    path.lineTo(x1 - ux * head - uy * head / 2, y1 - uy * head + ux * head / 2);
    path.lineTo(x1 - ux * head + uy * head / 2, y1 - uy * head - ux * head / 2);
    path.closePath();
    g.setColor(source.color("fillColor", i, Color.BLACK));
    g.fill(path);
  }
}
