/*
 * Stand-in for the display library's polygon element: an open polyline in lineColor through the
 * points it is given.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class ElementPolygon extends Element {
  private double[] xs = new double[0];
  private double[] ys = new double[0];

  public void setData(double[] xs, double[] ys) {
    this.xs = xs;
    this.ys = ys;
  }

  protected void paint(DrawingPanel2D panel, Graphics2D g, Element source, int i) {
    if (xs.length == 0) return;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(panel.toPixelX(xs[0]), panel.toPixelY(ys[0]));
    for (int k = 1; k < xs.length; k++) path.lineTo(panel.toPixelX(xs[k]), panel.toPixelY(ys[k]));
    g.setColor(color("lineColor", 0, Color.BLACK));
    g.draw(path);
  }
}
