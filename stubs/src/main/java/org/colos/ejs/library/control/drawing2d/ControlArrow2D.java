/*
 * Stand-in for the simulation runtime's 2D arrow element: its object is a drawing2d ElementArrow.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D {
  protected Object createObject() { return new ElementArrow(); }
}
