/*
 * Stand-in for the simulation runtime's dialog element: a JDialog owned by the view's parent
 * frame. Closing it sets its (linked) visible property to false.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

public class ControlDialog extends ControlWindow {
  protected Window createWindow(Frame owner) {
    JDialog dialog = new JDialog(owner);
    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    return dialog;
  }

  protected void closed() {
    userChanged("visible", false, null);
  }
}
