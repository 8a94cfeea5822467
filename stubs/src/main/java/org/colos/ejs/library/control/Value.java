/*
 * Stand-in for the simulation runtime's control value: one entry of the control's table.
 */
package org.colos.ejs.library.control;

public class Value {
  private final Object object;

  Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
