/*
 * Stand-in for the display library's 2D plotting panel: a drawing panel with margins, a frame
 * around the plot, both axes with ticks and tick labels, and the titles of the axes.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.DecimalFormat;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat LABEL = new DecimalFormat("0.###");
  private String titleX = "", titleY = "";

  public PlottingPanel2D() {
    margins.set(15, 60, 45, 15);
    setBackground(Color.WHITE);
  }

  public void setTitleX(String title) { titleX = title; }

  public void setTitleY(String title) { titleY = title; }

  /** A tick spacing of 1, 2 or 5 times a power of ten that gives about five ticks. */
  private static double tickStep(double range) {
    double raw = Math.abs(range) / 5, power = Math.pow(10, Math.floor(Math.log10(raw)));
    return power * (raw / power < 2 ? 1 : raw / power < 5 ? 2 : 5);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setColor(Color.BLACK);
    FontMetrics metrics = g.getFontMetrics();
    int left = margins.left, top = margins.top, right = getWidth() - margins.right, bottom = getHeight() - margins.bottom;
    g.drawRect(left, top, right - left, bottom - top);
    double step = tickStep(getMaximumX() - getMinimumX());
    for (double x = Math.ceil(getMinimumX() / step) * step; x <= getMaximumX() + step * 1e-9; x += step) {
      int px = (int) Math.round(toPixelX(x));
      String label = LABEL.format(x + 0.0);
      g.drawLine(px, bottom, px, bottom - 5);
      g.drawString(label, px - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 2);
    }
    step = tickStep(getMaximumY() - getMinimumY());
    for (double y = Math.ceil(getMinimumY() / step) * step; y <= getMaximumY() + step * 1e-9; y += step) {
      int py = (int) Math.round(toPixelY(y));
      String label = LABEL.format(y + 0.0);
      g.drawLine(left, py, left + 5, py);
      g.drawString(label, left - metrics.stringWidth(label) - 3, py + metrics.getAscent() / 2);
    }
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, metrics.getAscent() + 2);
    g.dispose();
  }
}
