/*
 * Stand-in for the simulation runtime's double slider: a JSlider that maps a double range,
 * minimum..maximum, onto its integer range. Its listeners hear only the user's moves.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value = 0;
  private boolean placing = false;

  public JSliderDouble() { super(0, STEPS, 0); }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) { this.value = value; place(); }

  public void setDoubleMinimum(double minimum) { this.minimum = minimum; place(); }

  public void setDoubleMaximum(double maximum) { this.maximum = maximum; place(); }

  private void place() {
    placing = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    placing = false;
  }

  protected void fireStateChanged() {
    if (placing) return;
    value = minimum + getValue() * (maximum - minimum) / STEPS;
    super.fireStateChanged();
  }
}
