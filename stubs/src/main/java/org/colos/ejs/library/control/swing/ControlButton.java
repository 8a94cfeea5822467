/*
 * Stand-in for the simulation runtime's button element: a JButton with image and tooltip whose
 * click runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected Object createObject() {
    JButton button = new JButton();
    button.addActionListener(e -> userChanged(null, null, actions.get("action")));
    return button;
  }
}
