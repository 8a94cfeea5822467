/*
 * Runs Probe in a separate JVM, since closing the Galaxy window is expected to end the whole
 * program and would otherwise end the test run. Probe starts main(), sends WINDOW_CLOSING to the
 * visible Galaxy frame, then waits 20 seconds and exits with 3. The test waits for the child and
 * requires exit value 0, which only the program's own exit can give.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Closing the Galaxy window ends the program. */
class ExitTest {

  /** Starts the program as a user does, then closes the Galaxy window by its title bar button. */
  public static class Probe {
    public static void main(String[] args) throws Exception {
      DifferentialGalacticRotation.main(new String[0]);
      // Gui.run waits on the Swing thread, so the closing event has been handled before the sleep
      // begins.
      Gui.run(() -> {
        for (Frame frame : Frame.getFrames()) {
          if (frame.isVisible() && "Galaxy".equals(frame.getTitle())) {
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
          }
        }
      });
      // Reaching System.exit(3) means closing the window left the program running, and exit value
      // 3 fails the assertion.
      Thread.sleep(20000);
      System.exit(3);
    }
  }

  @Test
  void closingTheGalaxyWindowEndsTheProgram() throws Exception {
    // The child uses the same java binary and class path as the test JVM, so Probe and the program
    // classes load there.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Probe.class.getName())
        .inheritIO().start();
    // waitFor returns false after 60 seconds, failing the test instead of hanging on a child that
    // never ends.
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, process.exitValue());
  }
}
