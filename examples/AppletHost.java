/*
 * Plays a browser's part for the program's applet: it gives the applet its parameters (name=value
 * arguments) and a code base (the current folder), puts it in a frame, calls init() and start(),
 * and stop() then destroy() when the frame closes.
 *
 *   java -cp target/differential-galactic-rotation-1.0-jar-with-dependencies.jar examples/AppletHost.java locale=es
 */
package examples;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg.DifferentialGalacticRotationApplet;

@SuppressWarnings("removal")
public class AppletHost {

  /** The applet's view of its host: parameters and code base. */
  public static class Stub implements AppletStub {
    private final Map<String, String> parameters = new HashMap<>();

    public Stub(String... arguments) {
      for (String argument : arguments) {
        int equals = argument.indexOf('=');
        parameters.put(argument.substring(0, equals), argument.substring(equals + 1));
      }
    }

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return getCodeBase(); }
    public URL getCodeBase() {
      try {
        return new File(".").getAbsoluteFile().toURI().toURL();
      } catch (MalformedURLException e) {
        throw new IllegalStateException(e);
      }
    }
    public String getParameter(String name) { return parameters.get(name); }
    public AppletContext getAppletContext() { return null; }
    public void appletResize(int width, int height) { }
  }

  /** Shows the applet in a frame and starts it; call on the Swing thread. */
  public static JFrame run(String... arguments) {
    DifferentialGalacticRotationApplet applet = new DifferentialGalacticRotationApplet();
    applet.setStub(new Stub(arguments));
    JFrame frame = new JFrame("Differential Galactic Rotation");
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    applet.init();
    applet.start();
    frame.setSize(396, 473);
    frame.setVisible(true);
    return frame;
  }

  public static void main(String[] arguments) {
    SwingUtilities.invokeLater(() -> run(arguments));
  }
}
