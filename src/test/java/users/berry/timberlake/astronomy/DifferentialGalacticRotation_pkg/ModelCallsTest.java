/*
 * Checks main()'s start options (look and feel, window decoration and the screen property) and the
 * model's calls for switching pages and finding HTML page info per locale. Look and feel, default
 * decoration and system properties are JVM-wide and outlive a test, so the first test restores
 * them in a finally block. The HTML page entries are added through static calls, so they stay for
 * later tests in the same JVM.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.Gui.run;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Start options, and the model's page calls. */
class ModelCallsTest {

  @AfterEach
  void close() throws Exception {
    Gui.closeAll();
  }

  @Test
  void startOptionsSetTheLookAndFeelDecorationAndScreen() throws Exception {
    try {
      // The look-and-feel name is given upper case and expected to select Nimbus all the same.
      DifferentialGalacticRotation.main(new String[] {"-_lookAndFeel", "NIMBUS", "-_decorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      Gui.closeAll();
      DifferentialGalacticRotation.main(new String[] {"-_lookAndFeel", "metal", "-_doNotDecorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      Gui.closeAll();
      // An unknown look-and-feel name is expected to leave the Metal look set by the previous call
      // in place.
      DifferentialGalacticRotation.main(new String[] {"-_lookAndFeel", "NoSuchLook", "-_decorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      Gui.closeAll();
      // With screen 0 the Galaxy frame lands at (4, 23); a screen value that is not a number must
      // still open the frame.
      System.setProperty("screen", "0");
      DifferentialGalacticRotation.main(new String[0]);
      assertEquals(new Point(4, 23), Gui.frame("Galaxy").getLocation());
      Gui.closeAll();
      System.setProperty("screen", "abc");
      DifferentialGalacticRotation.main(new String[0]);
      assertTrue(Gui.frame("Galaxy").isVisible());
    } finally {
      System.clearProperty("screen");
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void pagesSwitchOnAndOff() throws Exception {
    DifferentialGalacticRotation model = Gui.start();
    try {
      // With the DGRevolution page off, a step changes neither t nor the stars; turning it on
      // again makes the next step advance t by 0.003.
      model._setPageEnabled("DGRevolution", false);
      double x0 = model.x[0];
      run(model._view.stepButton::doClick);
      assertEquals(0, model.t);
      assertEquals(x0, model.x[0]);
      model._setPageEnabled("DGRevolution", true);
      run(model._view.stepButton::doClick);
      assertEquals(0.003, model.t, 1e-12);

      // An unknown page name prints a message instead of throwing.
      assertTrue(Gui.printedBy(() -> { model._setPageEnabled("NoSuchPage", false); return null; }).contains("Page not found: NoSuchPage"));
    } finally {
      // _onExit runs in finally, so the model is shut down even when an assertion fails.
      run(model::_onExit);
    }
  }

  @Test
  void htmlPagesAreFoundPerLocaleWithTheDefaultAsFallback() {
    LocaleItem english = LocaleItem.getLocaleItem("en");
    DifferentialGalacticRotation._addHtmlPageInfo("Intro", "en", "intro_en.html", "Introduction");
    DifferentialGalacticRotation._addHtmlPageInfo("Intro", "default", "intro.html", "Intro");
    DifferentialGalacticRotation._addHtmlPageInfo("Unresolved", "not_a_locale", "x.html", "X");
    assertSame(english, DifferentialGalacticRotation._getHtmlPageClassInfo("Intro", english).getLocaleItem());
    // French has no entry for Intro, so the lookup falls back to the entry under the default item.
    assertTrue(DifferentialGalacticRotation._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(DifferentialGalacticRotation._getHtmlPageClassInfo("Other", english));
    // The locale name cannot be resolved to a LocaleItem, so its entry is never matched by any
    // lookup.
    assertNull(DifferentialGalacticRotation._getHtmlPageClassInfo("Unresolved", english));
    assertNull(LocaleItem.getLocaleItem("not_a_locale"));
  }
}
