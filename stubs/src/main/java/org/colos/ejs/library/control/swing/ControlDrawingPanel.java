/*
 * Stand-in for the simulation runtime's drawing panel element: its object is a DrawingPanel2D,
 * which holds its children's elements and repaints at every update.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  protected Object createObject() { return new DrawingPanel2D(); }

  protected void setValue(String property, Object value) {
    DrawingPanel2D panel = (DrawingPanel2D) getObject();
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      default: super.setValue(property, value);
    }
  }

  protected void add(ControlElement child) { ((DrawingPanel2D) getObject()).addElement((Element) child.getObject()); }

  protected void update() {
    super.update();
    ((DrawingPanel2D) getObject()).repaint();
  }
}
