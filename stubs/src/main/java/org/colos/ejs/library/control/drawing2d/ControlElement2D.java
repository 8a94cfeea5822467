/*
 * Stand-in for the simulation runtime's 2D drawing element, the base of the drawing elements: it
 * hands every property on to its org.opensourcephysics.drawing2d element.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {
  protected void setValue(String property, Object value) {
    ((Element) getObject()).setProperty(property, value);
  }
}
