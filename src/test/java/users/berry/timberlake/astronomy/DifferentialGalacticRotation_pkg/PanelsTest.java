/*
 * Paints the galaxy, solar-neighbourhood and plotting panels into images and reads pixels at model
 * points mapped through each panel's own toPixelX and toPixelY, so the checks hold at any panel
 * size. Each test gets a fresh model from @BeforeEach; teardown calls _onExit and disposes every
 * window. Colour checks allow for antialiasing: assertColor accepts each channel within 39, the
 * count helpers sort pixels by channel thresholds, and nearest picks the best of a 3 by 3 block
 * for thin curves.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.pixel;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.render;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.run;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** What the three panels draw, read through their own geometry. */
class PanelsTest {
  private static final Color ORANGE = Color.ORANGE, PINK = Color.PINK;
  private DifferentialGalacticRotation model;
  private DifferentialGalacticRotationView view;

  @BeforeEach
  void start() throws Exception {
    model = Gui.start();
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    run(model::_onExit);
    Gui.closeAll();
  }

  /**
   * Each channel must be within 39; a blended (230, 180, 20) still passes as orange (255, 200, 0).
   */
  private static void assertColor(Color expected, Color actual) {
    assertTrue(Math.abs(expected.getRed() - actual.getRed()) < 40 && Math.abs(expected.getGreen() - actual.getGreen()) < 40
        && Math.abs(expected.getBlue() - actual.getBlue()) < 40, "expected " + expected + " but was " + actual);
  }

  private static Color at(BufferedImage image, DrawingPanel2D panel, double x, double y) {
    return pixel(image, panel.toPixelX(x), panel.toPixelY(y));
  }

  /**
   * getRGB with scan width equal to the image width yields every pixel row by row, and the
   * predicate counts the matches.
   */
  private static long count(BufferedImage image, IntPredicate rgb) {
    return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth())).filter(rgb).count();
  }

  /**
   * Bits 16 to 23 are red, 8 to 15 green and 0 to 7 blue; 0xFF0000 gives 255, 0, 0 and passes.
   */
  private static boolean red(int rgb) { return (rgb >> 16 & 255) > 200 && (rgb >> 8 & 255) < 60 && (rgb & 255) < 60; }

  private static boolean blue(int rgb) { return (rgb >> 16 & 255) < 60 && (rgb >> 8 & 255) < 60 && (rgb & 255) > 200; }

  /**
   * The green bounds 150 to 230 keep orange (255, 200, 0) apart from yellow (255, 255, 0) and from
   * red.
   */
  private static boolean orange(int rgb) { return (rgb >> 16 & 255) > 200 && (rgb >> 8 & 255) > 150 && (rgb >> 8 & 255) < 230 && (rgb & 255) < 60; }

  private static boolean magenta(int rgb) { return (rgb >> 16 & 255) > 200 && (rgb >> 8 & 255) < 60 && (rgb & 255) > 200; }

  /** The index of a star in the window whose neighbours are in it too. */
  private int starWellInside() {
    // The 0.06 margins keep a star's marker and nearby pixels inside the window, and the 0.05 test
    // keeps it off the sun's row.
    for (int i = 0; i < model.nst; i++) {
      double d = Math.hypot(model.x[i] - model.xsun, model.y[i] - model.ysun);
      if (d > model.rmin + 0.06 && d < model.rmax - 0.06 && Math.abs(model.y[i] - model.ysun) > 0.05) return i;
    }
    // Only a model with no star far enough inside the window ends here.
    throw new AssertionError("no star well inside the window");
  }

  @Test
  void theGalaxyShowsStarsSunAndCentreInTheirColours() throws Exception {
    // A single star leaves no other markers to cover the pixels read below.
    Gui.type(view.nstValue, "1");
    run(view.initButton::doClick);
    BufferedImage image = render(view.galaxyPanel);
    // Pixel (2, 2) is background, which must be black.
    assertColor(Color.BLACK, pixel(image, 2, 2));
    assertColor(model.show[0] ? Color.GREEN : Color.WHITE, at(image, view.galaxyPanel, model.x[0], model.y[0]));
    // At t=0 the sun is orange at (1, 0) and the centre cyan at the origin.
    assertColor(ORANGE, at(image, view.galaxyPanel, 1, 0));
    assertColor(Color.CYAN, at(image, view.galaxyPanel, 0, 0));
    // Two units span as many pixels across as up, so the galaxy is drawn to equal scale on both
    // axes.
    assertEquals(view.galaxyPanel.toPixelX(2) - view.galaxyPanel.toPixelX(0), view.galaxyPanel.toPixelY(0) - view.galaxyPanel.toPixelY(2), 1e-9);
    // 100 steps of 0.003 bring t to 0.3, so the sun moves to (cos 0.3, -sin 0.3).
    run(() -> { for (int i = 0; i < 100; i++) view.stepButton.doClick(0); });
    image = render(view.galaxyPanel);
    assertColor(ORANGE, at(image, view.galaxyPanel, Math.cos(0.3), -Math.sin(0.3)));
    assertFalse(at(image, view.galaxyPanel, 1, 0).equals(ORANGE));
  }

  @Test
  void rMaxTurnsTheWindowGreenAndZoomsTheSolarPanel() throws Exception {
    run(() -> {
      // Ticking the relative view opens the solar frame; the wider rmax puts more stars in the
      // window.
      view.showRelative.doClick();
      view.rmaxSlider.setValue(800);
    });
    assertTrue(view.solarFrame.isVisible());
    int i = starWellInside();
    assertColor(Color.GREEN, at(render(view.galaxyPanel), view.galaxyPanel, model.x[i], model.y[i]));
    BufferedImage solar = render(view.solarPanel);
    // The solar panel's bounds are taken from the sun's position, so its view moves with the sun.
    assertEquals(model.xsun - 0.96, view.solarPanel.getMinimumX(), 1e-9);
    assertEquals(model.ysun + 0.96, view.solarPanel.getMaximumY(), 1e-9);
    assertTrue(count(solar, PanelsTest::orange) > 0);
    assertColor(Color.GREEN, at(solar, view.solarPanel, model.x[i], model.y[i]));
  }

  @Test
  void galaxyOptionsShowVectorsHighVelocityStarsAndKeepColours() throws Exception {
    run(view.showHV::doClick);
    // With high-velocity stars shown, star 0 is drawn pink at (hvx[0], hvy[0]).
    assertColor(PINK, at(render(view.galaxyPanel), view.galaxyPanel, model.hvx[0], model.hvy[0]));

    long sun = count(render(view.galaxyPanel), PanelsTest::orange);
    run(view.showVelocity::doClick);
    // The velocity vectors are drawn orange, so the orange count must rise by more than the
    // 3-pixel margin over the sun alone.
    assertTrue(count(render(view.galaxyPanel), PanelsTest::orange) > sun + 3);

    // With colours fixed, a new rmax must not recolour starc; unticking recomputes it, so a star
    // well inside the window turns green.
    run(view.fixColor::doClick);
    Color[] colours = model.starc.clone();
    run(() -> view.rmaxSlider.setValue(1000));
    assertArrayEquals(colours, model.starc);
    run(view.fixColor::doClick);
    assertEquals(Color.GREEN, model.starc[starWellInside()]);
  }

  @Test
  void closingAWindowUnticksItsMenuItem() throws Exception {
    run(() -> {
      view.showRelative.doClick();
      view.showPlot.doClick();
    });
    assertTrue(view.solarFrame.isVisible() && view.plottingFrame.isVisible());
    // Closing the solar window must clear both its menu tick and model.showrel, so a later step
    // does not reopen it while the plot stays open.
    run(() -> view.solarFrame.dispatchEvent(new WindowEvent(view.solarFrame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(view.solarFrame.isVisible());
    assertFalse(view.showRelative.isSelected());
    assertFalse(model.showrel);
    run(view.stepButton::doClick);
    assertFalse(view.solarFrame.isVisible());
    assertTrue(view.plottingFrame.isVisible());
  }

  @Test
  void theSolarNeighbourhoodShowsTheCentreArrowAndVelocityOptions() throws Exception {
    run(view.showRelative::doClick);
    BufferedImage solar = render(view.solarPanel);
    // The centre arrow ends at rmax to the left of the sun; the pixel 2.5 to the right of that tip
    // must be yellow.
    double tip = view.solarPanel.toPixelX(model.xsun - model.rmax);
    assertColor(Color.YELLOW, pixel(solar, tip + 2.5, view.solarPanel.toPixelY(model.ysun)));
    // Before the velocity options are ticked the solar panel has no red, blue or magenta pixels.
    assertEquals(0, count(solar, PanelsTest::red) + count(solar, PanelsTest::blue) + count(solar, PanelsTest::magenta));
    run(view.showVrad::doClick);
    solar = render(view.solarPanel);
    // Radial velocities add red and blue pixels but no magenta, which appears only with relative
    // velocities.
    assertTrue(count(solar, PanelsTest::red) > 0 && count(solar, PanelsTest::blue) > 0);
    assertEquals(0, count(solar, PanelsTest::magenta));
    run(view.showVrel::doClick);
    assertTrue(count(render(view.solarPanel), PanelsTest::magenta) > 0);
  }

  private double curve(double r, double t) {
    // l is π(t - l0), so l/90 is twice t - l0 taken in degrees; at t = l0 + 45, l/90 = π/2 and
    // sin(l/90) = 1.
    double l = Math.PI * (t - model.l0);
    return 0.75 * model.v * model.vscale * r * (Math.sin(l / 90) + r * (7 * Math.sin(l / 60) - Math.sin(l / 180)) / 8
        + (77 * Math.sin(l / 45) - 14 * Math.sin(l / 90)) * r * r / 96);
  }

  @Test
  void thePlotShowsStarsCurvesAndJoysGroups() throws Exception {
    run(() -> {
      view.showPlot.doClick();
      for (int k = 0; k < 5; k++) view.stepButton.doClick();
    });
    DrawingPanel2D plot = view.plottingPanel;
    int i = starWellInside();
    // Starting from a star well inside, this looks ahead for a shown star with |vrad| above 30;
    // the loop test on vrad[i] stops at the first such star.
    for (int k = i; Math.abs(model.vrad[i]) < 30; k++) if (model.show[k] && Math.abs(model.vrad[k]) > 30) i = k;
    // Stars with positive radial velocity are red and negative ones blue, at longitude lon and
    // velocity vrad.
    assertColor(model.vrad[i] > 0 ? Color.RED : Color.BLUE, at(render(plot), plot, model.lon[i], model.vrad[i]));

    run(view.showCurves::doClick);
    BufferedImage image = render(plot);
    // At longitudes 60, 150 and 240 the rmax curve must be black and the rmin curve green, within
    // one pixel.
    for (double t : new double[] {60, 150, 240}) {
      assertColor(Color.BLACK, nearest(Color.BLACK, image, plot.toPixelX(t), plot.toPixelY(curve(model.rmax, t))));
      assertColor(Color.GREEN, nearest(Color.GREEN, image, plot.toPixelX(t), plot.toPixelY(curve(model.rmin, t))));
    }

    run(() -> {
      view.showCurves.doClick();
      view.showStars.doClick();
      view.showGroup2.doClick();
    });
    // Group 2 draws cln points black and cl points white until useOld, which sets l0 to 325 and
    // draws cl black.
    assertColor(Color.BLACK, at(render(plot), plot, model.cln[0], model.cv[0]));
    assertColor(Color.WHITE, at(render(plot), plot, model.cl[0], model.cv[0]));
    run(view.useOld::doClick);
    assertEquals(325, model.l0);
    assertColor(Color.BLACK, at(render(plot), plot, model.cl[0], model.cv[0]));
    run(() -> {
      view.showGroup2.doClick();
      view.showGroup3.doClick();
    });
    // Group 3's points are magenta, checked at jl[5], jv[5].
    assertColor(Color.MAGENTA, at(render(plot), plot, model.jl[5], model.jv[5]));

    run(() -> view.rmaxSlider.setValue(100));
    // After rmax changes, both point sets must still have the same sizeY.
    assertEquals(view.vradPoints.getProperty("sizeY"), view.hvradPoints.getProperty("sizeY"));
  }

  /** The pixel around x,y whose colour comes nearest to the expected one. */
  private static Color nearest(Color expected, BufferedImage image, double x, double y) {
    Color best = null;
    // Nine pixels are checked, the centre and its eight neighbours; best keeps the first one found
    // when two tie.
    for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) {
      Color c = pixel(image, x + dx, y + dy);
      if (best == null || distance(expected, c) < distance(expected, best)) best = c;
    }
    return best;
  }

  private static int distance(Color a, Color b) {
    // The sum of channel differences: black against (10, 0, 5) gives 15.
    return Math.abs(a.getRed() - b.getRed()) + Math.abs(a.getGreen() - b.getGreen()) + Math.abs(a.getBlue() - b.getBlue());
  }
}
