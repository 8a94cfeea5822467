/*
 * Stand-in for the simulation runtime's plotting panel element: its object is a PlottingPanel2D,
 * a drawing panel with axes and the titles titleX and titleY.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  protected Object createObject() { return new PlottingPanel2D(); }

  protected void setValue(String property, Object value) {
    PlottingPanel2D panel = (PlottingPanel2D) getObject();
    switch (property) {
      case "titleX": panel.setTitleX((String) value); break;
      case "titleY": panel.setTitleY((String) value); break;
      default: super.setValue(property, value);
    }
  }
}
