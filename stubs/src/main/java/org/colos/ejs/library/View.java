/*
 * Stand-in for the simulation runtime's View: what the runtime calls on a generated view (an
 * EjsControl subclass).
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);
  Component getComponent(String name);
  void reset();
  void update();
  void read(String variable);
}
