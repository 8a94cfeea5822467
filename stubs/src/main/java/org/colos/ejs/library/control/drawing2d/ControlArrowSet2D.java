/*
 * Stand-in for the simulation runtime's 2D set of arrows: its object is a drawing2d Set.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.Set;

public class ControlArrowSet2D extends ControlElement2D {
  protected Object createObject() { return new Set(new ElementArrow()); }
}
