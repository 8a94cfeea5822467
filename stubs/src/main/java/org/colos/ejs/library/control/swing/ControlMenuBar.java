/*
 * Stand-in for the simulation runtime's menu bar element: a JMenuBar, set on its window.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuBar extends ControlElement {
  protected Object createObject() { return new JMenuBar(); }
}
