/*
 * Stand-in for the simulation runtime's window element, the base of ControlFrame and
 * ControlDialog: a window (or, for the view's window held in a component, a free-standing root
 * pane) with title, layout, visible, location, size and waitForReset. A window that waits for
 * reset shows only after the view's first reset; a captured one never shows.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
  private Window window;
  private JRootPane root;
  private boolean visible = false;
  private boolean waitForReset = false;
  private boolean captured = false;

  protected Object createObject() {
    if (control.isInComponent(name)) return root = new JRootPane();
    window = createWindow(control.getParentFrame());
    root = ((RootPaneContainer) window).getRootPane();
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        visible = false;
        window.setVisible(false);
        closed();
      }
    });
    return window;
  }

  /** A window that does nothing by itself when the user closes it. */
  protected abstract Window createWindow(Frame owner);

  /** What follows the user's closing of the window. */
  protected abstract void closed();

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title":
        if (window instanceof Frame) ((Frame) window).setTitle((String) value);
        else if (window instanceof Dialog) ((Dialog) window).setTitle((String) value);
        break;
      case "layout": ControlPanel.setLayout(getContainer(), (String) value); break;
      case "background": getContainer().setBackground(toColor(value)); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "location":
        if (window != null) {
          Point origin = EjsControl.getDefaultScreenOrigin();
          int[] location = toPair(value);
          window.setLocation(origin.x + location[0], origin.y + location[1]);
        }
        break;
      case "size":
        int[] size = toPair(value);
        if (window != null) window.setSize(size[0], size[1]);
        else root.setPreferredSize(new Dimension(size[0], size[1]));
        break;
      default: super.setValue(property, value);
    }
  }

  protected void reset() { show(); }

  private void show() {
    if (window == null || captured || (waitForReset && !control.isResetDone())) return;
    if (window.isVisible() != visible) window.setVisible(visible);
  }

  /** The window's contents are shown elsewhere from now on: it hides and stays hidden. */
  public JRootPane capture() {
    captured = true;
    if (window != null) window.setVisible(false);
    return root;
  }

  protected Container getContainer() { return root.getContentPane(); }

  protected void add(ControlElement child) {
    if (child.getObject() instanceof JMenuBar) root.setJMenuBar((JMenuBar) child.getObject());
    else super.add(child);
  }
}
