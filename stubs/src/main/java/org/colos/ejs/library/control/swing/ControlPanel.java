/*
 * Stand-in for the simulation runtime's panel element: a JPanel with a border, hbox or vbox
 * layout and an etched or bevelled border.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private Border border = null;
  private int margin = 0;

  protected Object createObject() { return new JPanel(); }

  /** Sets the layout named border, hbox or vbox (any case). */
  static void setLayout(Container container, String layout) {
    switch (layout.toLowerCase()) {
      case "hbox": container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS)); break;
      case "vbox": container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS)); break;
      // Any other name, flow or grid included, gives a BorderLayout in this stub, unlike the
      // simulation runtime, which also builds flow and grid layouts from such names.
      default: container.setLayout(new BorderLayout());
    }
  }

  protected void setValue(String property, Object value) {
    JPanel panel = (JPanel) getObject();
    switch (property) {
      case "layout": setLayout(panel, (String) value); break;
      case "border": margin = (int) toDouble(value); break;
      case "borderType":
        String type = (String) value;
        boolean raised = type.startsWith("RAISED");
        if (type.endsWith("BEVEL")) border = raised ? BorderFactory.createRaisedBevelBorder() : BorderFactory.createLoweredBevelBorder();
        else border = BorderFactory.createEtchedBorder(raised ? EtchedBorder.RAISED : EtchedBorder.LOWERED);
        break;
      default: super.setValue(property, value); return;
    }
    if (border != null) panel.setBorder(BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(margin, margin, margin, margin)));
  }
}
