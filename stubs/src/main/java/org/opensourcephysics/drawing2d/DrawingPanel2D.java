/*
 * Stand-in for the display library's 2D drawing panel: a JPanel that maps the world range
 * minimumX..maximumX, minimumY..maximumY onto its size (inside its margins) and paints its
 * background, then its elements in order, with Java2D. A square panel keeps one scale for both
 * axes and widens the range of the other axis to fit.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  protected final Insets margins = new Insets(0, 0, 0, 0);
  private final List<Element> elements = new ArrayList<>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square = false;

  public DrawingPanel2D() { setPreferredSize(new Dimension(300, 300)); }

  public void addElement(Element element) { elements.add(element); }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  public void setSquare(boolean square) { this.square = square; }

  public double getMinimumX() { return minimumX; }

  public double getMaximumX() { return maximumX; }

  public double getMinimumY() { return minimumY; }

  public double getMaximumY() { return maximumY; }

  private double width() { return getWidth() - margins.left - margins.right; }

  private double height() { return getHeight() - margins.top - margins.bottom; }

  private double scaleX() {
    double scale = width() / (maximumX - minimumX);
    return square ? Math.min(scale, height() / (maximumY - minimumY)) : scale;
  }

  private double scaleY() {
    double scale = height() / (maximumY - minimumY);
    return square ? Math.min(scale, width() / (maximumX - minimumX)) : scale;
  }

  /** The horizontal pixel of a world x. */
  public double toPixelX(double x) {
    return margins.left + width() / 2 + (x - (minimumX + maximumX) / 2) * scaleX();
  }

  /** The vertical pixel of a world y (upwards in the world, downwards on the screen). */
  public double toPixelY(double y) {
    return margins.top + height() / 2 - (y - (minimumY + maximumY) / 2) * scaleY();
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.clipRect(margins.left, margins.top, (int) width(), (int) height());
    for (Element element : elements) element.draw(this, g);
    g.dispose();
  }
}
