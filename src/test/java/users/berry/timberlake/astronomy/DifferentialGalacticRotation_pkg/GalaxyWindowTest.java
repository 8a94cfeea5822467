/*
 * Builds the model with Gui.start, or with main() for the window-layout test, then clicks, slides
 * and types in the Galaxy window on the Swing thread and reads the model's public fields. The
 * tests cover how many controls the window shows, play and pause timing, single steps, reset,
 * typed star counts and the rmin/rmax distance window. The model field is shared with @AfterEach,
 * so teardown can call _onExit on a model a test built before windows are disposed.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.onEdt;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.run;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The Galaxy window and its controls. */
class GalaxyWindowTest {
  /**
   * Stays null in the test that starts through main(), so teardown skips _onExit there.
   */
  private DifferentialGalacticRotation model;

  @AfterEach
  void close() throws Exception {
    if (model != null) run(model::_onExit);
    Gui.closeAll();
  }

  /**
   * The ImageIcon description carries the image path, so the tests compare its ending with
   * play.gif or pause.gif.
   */
  private static String icon(JButton button) {
    return ((ImageIcon) button.getIcon()).getDescription();
  }

  @Test
  void mainOpensTheGalaxyWindowAlone() throws Exception {
    DifferentialGalacticRotation.main(new String[0]);
    JFrame galaxy = (JFrame) Gui.frame("Galaxy");
    assertEquals(1, Gui.find(galaxy, DrawingPanel2D.class).size());
    // These widget counts fail as soon as a button, slider or field is added to or removed from
    // the window.
    assertEquals(4, Gui.find(galaxy, JButton.class).size());
    assertEquals(2, Gui.find(galaxy, JSliderDouble.class).size());
    assertEquals(3, Gui.find(galaxy, JTextField.class).size());
    List<String> labels = Gui.find(galaxy, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
    assertTrue(labels.contains(" # of Stars: "), labels.toString());
    assertEquals("Galaxy Options", galaxy.getJMenuBar().getMenu(0).getText());
    assertEquals(5, galaxy.getJMenuBar().getMenu(0).getItemCount());
    // getWindows lists every window, so this checks that main() opens no dialog.
    assertTrue(Arrays.stream(JDialog.getWindows()).filter(w -> w instanceof JDialog).noneMatch(w -> w.isVisible()));
  }

  @Test
  void playRunsTheModelAndPauseStopsIt() throws Exception {
    model = Gui.start();
    DifferentialGalacticRotationView view = model._view;
    assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
    double xsun = model.xsun;
    run(view.playPauseButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertTrue(icon(view.playPauseButton).endsWith("pause.gif"));
    // A real one-second run: the step count must be a whole number, so t moves only in whole steps
    // of dt, and the 5 to 25 range allows for timer jitter.
    Thread.sleep(1000);
    run(view.playPauseButton::doClick);
    assertFalse(model._simulation.isPlaying());
    assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
    double steps = onEdt(() -> model.t / model.dt);
    assertEquals(Math.rint(steps), steps, 1e-6);
    assertTrue(steps >= 5 && steps <= 25, "steps in one second: " + steps);
    // The sun's x follows cos(t) exactly after any number of steps.
    assertEquals(Math.cos(model.t), model.xsun, 1e-12);
    assertNotEquals(xsun, model.xsun);
    double t = model.t;
    // If t is unchanged 200 ms after pause, no further step was still queued.
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void stepAdvancesOneStep() throws Exception {
    model = Gui.start();
    double x0 = model.x[0];
    run(model._view.stepButton::doClick);
    assertEquals(0.003, model.t, 1e-12);
    assertEquals(-Math.sin(0.003), model.ysun, 1e-12);
    // Each star's angle moves by -dt/sqrt(r) per step and x is r·cos(angle); for r=0.25 the angle
    // changes by -0.003/0.5 = -0.006.
    assertEquals(model.r[0] * Math.cos(-0.003 / Math.sqrt(model.r[0]) + model.th[0]), model.x[0], 1e-12);
    assertNotEquals(x0, model.x[0]);
  }

  @Test
  void resetRestoresTheInitialState() throws Exception {
    model = Gui.start();
    DifferentialGalacticRotationView view = model._view;
    double x0 = model.x[0];
    run(() -> {
      view.playPauseButton.doClick();
      view.showPlot.doClick();
      // Playing, the plot and a changed rmax are all set first, so the reset below has something
      // to undo in each.
      view.rmaxSlider.setValue(800);
    });
    assertTrue(view.plottingFrame.isVisible());
    run(view.resetButton::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals(0, model.t);
    assertEquals(0.5, model.rmax);
    assertEquals(5000, model.nst);
    assertFalse(model.showplot);
    assertFalse(view.showPlot.isSelected());
    assertFalse(view.plottingFrame.isVisible());
    // Reset places the stars anew, so x[0] is expected to differ from its first value.
    assertNotEquals(x0, model.x[0]);
    assertTrue(icon(view.playPauseButton).endsWith("play.gif"));
  }

  @Test
  void initializePlacesTheTypedNumberOfStars() throws Exception {
    model = Gui.start();
    DifferentialGalacticRotationView view = model._view;
    double x0 = model.x[0];
    // Gui.type sets the text and posts the Enter action, so the model sees the value at once, but
    // the stars change only on Initialize.
    Gui.type(view.nstValue, "300");
    assertEquals(300, model.nst);
    run(view.initButton::doClick);
    assertNotEquals(x0, model.x[0]);
    assertEquals(300, view.stars.getProperty("numberOfElements"));

    java.awt.Color background = view.nstValue.getBackground();
    // Text that does not parse leaves nst as it was and marks the field by a new background; a
    // valid expression such as 2*100 gives 200 and restores the background.
    Gui.type(view.nstValue, "abc");
    assertEquals(300, model.nst);
    assertNotEquals(background, view.nstValue.getBackground());
    Gui.type(view.nstValue, "2*100");
    assertEquals(200, model.nst);
    assertEquals(background, view.nstValue.getBackground());

    // 6000 is above the default 5000, so the arrays must grow; the last star must still have r =
    // hypot(x, y) and r of at least 0.2.
    Gui.type(view.nstValue, "6000");
    run(view.initButton::doClick);
    assertEquals(6000, view.stars.getProperty("numberOfElements"));
    assertEquals(Math.hypot(model.x[5999], model.y[5999]), model.r[5999], 1e-12);
    assertTrue(model.r[5999] >= 0.2);
  }

  @Test
  void theDistanceWindowFollowsSlidersAndFields() throws Exception {
    model = Gui.start();
    DifferentialGalacticRotationView view = model._view;
    // The rmin slider position is rmin relative to rmax: with rmax 0.3 it is round(0.2/0.3·1000) =
    // 667.
    run(() -> view.rmaxSlider.setValue(250));
    assertEquals(0.3, model.rmax, 1e-9);
    assertEquals(Math.round(0.2 / 0.3 * 1000), view.rminSlider.getValue());
    assertEquals("0.30", view.rmaxValue.getText());
    for (int i = 0; i < model.nst; i++) {
      double d = Math.hypot(model.x[i] - model.xsun, model.y[i] - model.ysun);
      // show[i] holds exactly when the distance from the sun is strictly between rmin and rmax,
      // and those stars are green, the rest white.
      assertEquals(d > 0.2 && d < 0.3, model.show[i]);
      assertEquals(model.show[i] ? java.awt.Color.GREEN : java.awt.Color.WHITE, model.starc[i]);
    }
    // Typing rmin moves its slider too: round(0.1/0.3·1000) = 333.
    Gui.type(view.rminValue, "0.1");
    assertEquals(0.1, model.rmin);
    assertEquals(Math.round(0.1 / 0.3 * 1000), view.rminSlider.getValue());
  }
}
