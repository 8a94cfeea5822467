/*
 * Stand-in for the simulation runtime's Simulation: it joins a model and its view and runs the
 * model's life cycle (reset, initialize, step) and its play loop, a Swing timer that steps the
 * model on the Swing thread FPS times a second.
 */
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  protected MoodleConnection eMersion;
  private Model model;
  private View view;
  private boolean autoplay = false;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, e -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");

  /** Plain stand-in: this program has no library folder to point at. */
  public static void setPathToLibrary(String path) { }

  /** Plain stand-in: the authoring tool that this flag tells of is not here. */
  public void setUnderEjs(boolean underEjs) { }

  /** Resources are also looked for under the code base. */
  public void setCodebase(URL codebase) {
    if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
  }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** Plain stand-in: the runtime's own arguments are not used here. */
  public void processArguments(String[] args) { }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    model._updateModel();
    view.update();
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /**
   * Remembers the locale (null keeps the current one) and sets the view's texts for it. The flag
   * asks the translator to reload, and there is no translator here.
   */
  public void setLocaleItem(LocaleItem item, boolean reloadTranslator) {
    if (item != null) localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** The subclass sets the texts of its view here. */
  protected void setViewLocale() { }

  /** The model's applet, or null when there is none. */
  public LauncherApplet initEmersion() { return model._getApplet(); }
}
