/*
 * Stand-in for the simulation runtime's menu element: a JMenu with its text.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenu extends ControlElement {
  protected Object createObject() { return new JMenu(); }
}
