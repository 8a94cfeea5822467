/*
 * Stand-in for the simulation runtime's 2D group element: its object is a drawing2d Group, which
 * holds its children's elements and hides them with its visible property.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Group;

public class ControlGroup2D extends ControlElement2D {
  protected Object createObject() { return new Group(); }

  protected void add(ControlElement child) { ((Group) getObject()).addElement((Element) child.getObject()); }
}
