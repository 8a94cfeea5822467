/*
 * Stand-in for the simulation runtime's slider element: a JSliderDouble whose value is its
 * (linked) variable, between a minimum and a maximum that may be linked too.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  protected Object createObject() {
    JSliderDouble slider = new JSliderDouble();
    slider.addChangeListener(e -> userChanged("variable", slider.getDoubleValue(), actions.get("action")));
    return slider;
  }

  protected void setValue(String property, Object value) {
    JSliderDouble slider = (JSliderDouble) getObject();
    switch (property) {
      case "variable": case "value": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      default: super.setValue(property, value);
    }
  }
}
