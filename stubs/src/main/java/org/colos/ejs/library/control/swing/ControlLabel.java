/*
 * Stand-in for the simulation runtime's label element: a JLabel with text, foreground and tooltip.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  protected Object createObject() { return new JLabel(); }
}
