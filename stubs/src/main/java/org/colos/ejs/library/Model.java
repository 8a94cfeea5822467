/*
 * Stand-in for the simulation runtime's Model: the base class of a generated model. It keeps the
 * arguments and the applet, hands play, pause, step, reset and initialize on to the simulation,
 * and on exit stops the simulation, closes the view's windows and frees the model's memory.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak = false;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public void _step() { _getSimulation().step(); }
  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  public void _onExit() {
    _getSimulation().pause();
    ((EjsControl) _getView()).closeWindows();
    _freeMemory();
  }
}
