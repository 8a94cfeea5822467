/*
 * Drives the applet in AppletHost's frame and as a bare stubbed applet, and puts the model pane
 * into an unrelated frame, checking parameters, locale, the Galaxy contents taken into the applet,
 * and that stepping, playing and closing act on the model. Every GUI step runs on the Swing thread
 * through Gui.onEdt or Gui.run. The model is read through LauncherApplet's protected _model field.
 * The @AfterEach step disposes every window, so later tests cannot pick up this test's frames.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.onEdt;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.run;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import examples.AppletHost;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The applet in its host, and the Galaxy contents in another program's window. */
@SuppressWarnings("removal")
class AppletTest {

  @AfterEach
  void close() throws Exception {
    // Gui.frame returns the first visible frame with a title, so a frame left open here could be
    // found by the next test instead of its own.
    Gui.closeAll();
  }

  /**
   * Reflection is needed because _model is protected in LauncherApplet and this class is neither a
   * subclass nor in that package; a renamed field fails with NoSuchFieldException.
   */
  private static DifferentialGalacticRotation modelOf(LauncherApplet applet) throws Exception {
    Field field = LauncherApplet.class.getDeclaredField("_model");
    field.setAccessible(true);
    return (DifferentialGalacticRotation) field.get(applet);
  }

  /**
   * Gui.find walks depth-first, so this takes the first button in that order with the exact
   * tooltip; orElseThrow fails the test if none has it.
   */
  private static JButton button(JComponent root, String tooltip) {
    return Gui.find(root, JButton.class).stream().filter(b -> tooltip.equals(b.getToolTipText())).findFirst().orElseThrow();
  }

  @Test
  void theHostRunsTheAppletWithItsParameters() throws Exception {
    // System.out is swapped only while AppletHost.run runs on the Swing thread, so the assertion
    // checks text printed during init() and start() with the name=value arguments.
    String printed = Gui.printedBy(() -> onEdt(() -> AppletHost.run("locale=es", "MoodleURL=http://localhost/course")));
    assertTrue(printed.contains("MoodleURL = http://localhost/course"));
    JFrame frame = (JFrame) Gui.frame("Differential Galactic Rotation");
    LauncherApplet applet = Gui.find(frame.getRootPane(), LauncherApplet.class).get(0);
    DifferentialGalacticRotation model = modelOf(applet);
    // The Simulation field is private to another package, so it is read reflectively; the test
    // expects it to be set once a MoodleURL parameter is given.
    Field connection = org.colos.ejs.library.Simulation.class.getDeclaredField("eMersion");
    connection.setAccessible(true);
    assertNotNull(connection.get(model._simulation));
    // assertSame expects getLocaleItem to hand back one shared item per locale name, here the one
    // chosen by the locale=es parameter.
    assertSame(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    // getParentFrame climbs parents to the first Frame, which inside the host is this JFrame.
    assertSame(frame, applet.getParentFrame());
    assertEquals(1, Gui.find(applet.getRootPane(), DrawingPanel2D.class).size());
    assertEquals("Galaxy Options", applet.getJMenuBar().getMenu(0).getText());

    run(button(applet.getRootPane(), "Advance the simulation by one time step.")::doClick);
    // One step moves t by 0.003; the 1e-12 tolerance covers floating rounding.
    assertEquals(0.003, model.t, 1e-12);
    run(button(applet.getRootPane(), "Play or pause the simulation.")::doClick);
    assertTrue(model._simulation.isPlaying());
    // WINDOW_CLOSING runs AppletHost's listener, which calls stop(), destroy() and dispose(); the
    // two assertions expect play to end and model.x to be cleared.
    run(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
    assertNull(model.x);
  }

  @Test
  void withoutAFrameTheAppletTakesTheWindowsContents() throws Exception {
    DifferentialGalacticRotationApplet applet = onEdt(() -> {
      DifferentialGalacticRotationApplet created = new DifferentialGalacticRotationApplet();
      created.setStub(new AppletHost.Stub("locale="));
      created.init();
      return created;
    });
    DifferentialGalacticRotation model = modelOf(applet);
    assertTrue(LocaleItem.getLocaleItem("default") == model._simulation.getLocaleItem());
    // captureWindow moves the Galaxy contents into the applet but leaves the window object itself,
    // hidden.
    assertTrue(model._view.galaxyFrame instanceof JFrame);
    assertFalse(model._view.galaxyFrame.isVisible());
    assertEquals(1, Gui.find(applet.getRootPane(), DrawingPanel2D.class).size());
    // Reset must not show the captured window again, or the Galaxy would appear twice.
    run(button(applet.getRootPane(), "Reset the simulation to its initial state.")::doClick);
    assertFalse(model._view.galaxyFrame.isVisible());
    // Only stop() is called here, without destroy(), and model.x is still expected to be cleared.
    run(applet::stop);
    assertNull(model.x);
  }

  @Test
  void theModelPaneShowsTheGalaxyInAnotherWindow() throws Exception {
    JFrame frame = onEdt(() -> new JFrame("Host"));
    JComponent pane = DifferentialGalacticRotation.getModelPane(new String[0], frame);
    run(() -> {
      frame.add(pane);
      frame.pack();
      frame.setVisible(true);
    });
    DrawingPanel2D galaxy = Gui.find(pane, DrawingPanel2D.class).get(0);
    double sunY = galaxy.toPixelY(0);
    // render paints at the current size, so pack() above must come first, since a BufferedImage
    // cannot be zero wide; at t=0 the sun is at (1, 0).
    assertEquals(Color.ORANGE.getRGB(), Gui.render(galaxy).getRGB((int) galaxy.toPixelX(1), (int) sunY));
    JButton step = button(pane, "Advance the simulation by one time step.");
    // doClick(0) skips the default press delay per click; 100 steps of 0.003 give t=0.3, so the
    // sun should be at (cos 0.3, -sin 0.3), about (0.955, -0.296).
    run(() -> { for (int i = 0; i < 100; i++) step.doClick(0); });
    BufferedImage moved = Gui.render(galaxy);
    assertEquals(Color.ORANGE.getRGB(), moved.getRGB((int) galaxy.toPixelX(Math.cos(0.3)), (int) galaxy.toPixelY(-Math.sin(0.3))));
    assertNotEquals(Color.ORANGE.getRGB(), moved.getRGB((int) galaxy.toPixelX(1), (int) sunY));
  }
}
