/*
 * Stand-in for the simulation runtime's two-state button element: a JButton whose (linked)
 * variable picks its state. While true it shows imageOn and a click runs actionOn; while false it
 * shows imageOff and a click runs actionOff. A click turns the state over.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
  private boolean on = true;
  private Icon iconOn, iconOff;

  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(e -> {
      boolean wasOn = on;
      setState(!wasOn);
      userChanged("variable", !wasOn, actions.get(wasOn ? "actionOn" : "actionOff"));
    });
    return button;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": setState(toBoolean(value)); break;
      case "imageOn": iconOn = ResourceLoader.getIcon((String) value); setState(on); break;
      case "imageOff": iconOff = ResourceLoader.getIcon((String) value); setState(on); break;
      default: super.setValue(property, value);
    }
  }

  private void setState(boolean state) {
    on = state;
    ((JButton) getObject()).setIcon(on ? iconOn : iconOff);
  }
}
