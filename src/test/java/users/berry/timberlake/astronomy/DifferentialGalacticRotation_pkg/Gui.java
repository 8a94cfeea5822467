package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Runs test steps on the Swing thread, as the user's clicks are, and looks at what is shown. */
final class Gui {
  private Gui() { }

  static <T> T onEdt(Callable<T> step) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(step.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null) throw failure.get();
    return result.get();
  }

  static void run(Runnable step) throws Exception {
    onEdt(() -> { step.run(); return null; });
  }

  /** Types the text into the field and presses Enter. */
  static void type(JTextField field, String text) throws Exception {
    run(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** The model as main() builds it, on the Swing thread. */
  static DifferentialGalacticRotation start() throws Exception {
    return onEdt(() -> new DifferentialGalacticRotation(new String[0]));
  }

  static void closeAll() throws Exception {
    run(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  /** What the component shows now, painted at its current size. */
  static BufferedImage render(JComponent component) throws Exception {
    return onEdt(() -> {
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
      component.paint(image.getGraphics());
      return image;
    });
  }

  static Color pixel(BufferedImage image, double x, double y) {
    return new Color(image.getRGB((int) x, (int) y));
  }

  /** The visible frame with this title. */
  static Frame frame(String title) throws Exception {
    return onEdt(() -> Arrays.stream(Frame.getFrames()).filter(f -> f.isVisible() && title.equals(f.getTitle())).findFirst().orElseThrow());
  }

  /** What the step prints on System.out. */
  static String printedBy(Callable<?> step) throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      step.call();
    } finally {
      System.setOut(out);
    }
    return printed.toString();
  }

  static <T> List<T> find(Container root, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component child : root.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }
}
