/*
 * Stand-in for the simulation runtime's LauncherApplet: the applet base class that holds the
 * model, its simulation and its view, and shows a window's contents inside the applet.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JRootPane;

import org.colos.ejs.library.control.swing.ControlWindow;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Component c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  /** Moves the named window's contents, menu bar included, into the applet; the window stays hidden. */
  public void captureWindow(Model model, String name) {
    JRootPane root = ((ControlWindow) model._getView().getElement(name)).capture();
    setJMenuBar(root.getJMenuBar());
    setContentPane(root.getContentPane());
    validate();
  }
}
