/*
 * Stand-in for the simulation runtime's 2D shape element: its object is a drawing2d ElementShape.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  protected Object createObject() { return new ElementShape(); }
}
