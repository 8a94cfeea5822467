/*
 * Stand-in for the simulation runtime's check box menu item element: a JCheckBoxMenuItem whose
 * ticked state is its (linked) variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBoxMenuItem extends ControlElement {
  protected Object createObject() {
    JCheckBoxMenuItem item = new JCheckBoxMenuItem();
    item.addActionListener(e -> userChanged("variable", item.isSelected(), actions.get("action")));
    return item;
  }

  protected void setValue(String property, Object value) {
    if ("variable".equals(property)) ((JCheckBoxMenuItem) getObject()).setSelected(toBoolean(value));
    else super.setValue(property, value);
  }
}
