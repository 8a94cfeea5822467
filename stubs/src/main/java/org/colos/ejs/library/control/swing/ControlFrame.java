/*
 * Stand-in for the simulation runtime's frame element: a JFrame. Closing it runs its onExit
 * action, then ends the program when exit is true and no other program holds the view.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JFrame;

public class ControlFrame extends ControlWindow {
  private boolean exit = false;

  protected Window createWindow(Frame owner) {
    JFrame frame = new JFrame();
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    return frame;
  }

  protected void setValue(String property, Object value) {
    if ("exit".equals(property)) exit = toBoolean(value);
    else super.setValue(property, value);
  }

  protected void closed() {
    control.invoke(actions.get("onExit"));
    if (exit && !control.isHosted()) System.exit(0);
  }
}
