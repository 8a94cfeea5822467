/*
 * Stand-in for the simulation runtime's EjsControl: the base class of a generated view. It keeps a
 * table of named values linked to the properties of its elements, makes the calls that actions
 * and %...% properties name (by reflection, on the targets given to addTarget, on the control
 * itself or on the simulation), and hands the user's changes on to the model through the view's
 * listeners.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
  private static int defaultScreen = -1;

  private final Simulation simulation;
  private final String windowInComponent;
  private final Frame parentFrame;
  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, Supplier<Object>> compiledCalls = new HashMap<>();
  private boolean updateSimulation = true;
  private boolean resetDone = false;

  /**
   * @param windowInComponent the window whose contents live in a JComponent (returned by
   *        getComponent) instead of a window of its own, or null
   * @param parentFrame the owner of the dialogs, or null
   */
  public EjsControl(Simulation simulation, String windowInComponent, Frame parentFrame) {
    this.simulation = simulation;
    this.windowInComponent = windowInComponent;
    this.parentFrame = parentFrame;
  }

  /** Windows open on this screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The top left corner of the default screen, or (0,0) when there is none. */
  public static Point getDefaultScreenOrigin() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (defaultScreen < 0 || defaultScreen >= screens.length) return new Point();
    return screens[defaultScreen].getDefaultConfiguration().getBounds().getLocation();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Empties the table of values, which the view fills anew. */
  public void initialize() { values.clear(); }

  /** While false, the user's changes run no action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Images are also looked for under the user's code base. */
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** Plain stand-in: the elements' pop-up menu belongs to a program this one does not contain. */
  public void addElementsMenuEntries() { }

  /** The action is made whenever the user changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  /** The view copies the model's values into the table here. */
  public void propagateValues() { }

  /** The view copies a value of the table into the model here. */
  public void read(String variable) { }

  /** Copies a variable of the table into the model. */
  public void apply(String variable) { read(variable); }

  public boolean hasVariable(String name) { return values.containsKey(name); }

  public Iterable<String> getVariableNames() { return values.keySet(); }

  public void setValue(String name, double value) { setValue(name, (Object) value); }

  public void setValue(String name, int value) { setValue(name, (Object) value); }

  public void setValue(String name, boolean value) { setValue(name, (Object) value); }

  /** Stores the value and pushes it into every property linked to the name. */
  public void setValue(String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  public String getString(String name) { return (String) values.get(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.attach(this, name);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public Component getComponent(String name) { return (Component) elements.get(name).getObject(); }

  /** The model's values go to the table and the elements, the calls are made again, panels repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Windows that wait for the first reset may show from now on. */
  public void reset() {
    resetDone = true;
    for (ControlElement element : elements.values()) element.reset();
  }

  public boolean isResetDone() { return resetDone; }

  public boolean isInComponent(String windowName) { return windowName.equals(windowInComponent); }

  public Frame getParentFrame() { return parentFrame; }

  /** True when another program holds the view: a caller of a window's contents, or an applet. */
  public boolean isHosted() { return windowInComponent != null || simulation.getModel()._isApplet(); }

  public void closeWindows() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }

  /** Stores what the user changed, calls the variable's listeners, then the element's actions. */
  void userChanged(ControlElement element, String property, Object value, String action) {
    String variable = property == null ? null : element.links.get(property);
    if (variable != null) {
      setValue(variable, value);
      for (String listener : listeners.getOrDefault(variable, List.of())) invoke(listener);
    }
    if (!updateSimulation) return;
    invoke(action);
    invoke(element.actions.get("_ejs_SecondAction_"));
  }

  /** Makes a call "target.method("arg",...)" or "method(...)", and returns its result. */
  public Object invoke(String call) {
    if (call == null) return null;
    return compiledCalls.computeIfAbsent(call, this::compile).get();
  }

  private Supplier<Object> compile(String call) {
    int open = call.indexOf('(');
    String head = call.substring(0, open).trim();
    List<String> arguments = new ArrayList<>();
    Matcher matcher = QUOTED.matcher(call.substring(open));
    while (matcher.find()) arguments.add(matcher.group(1));
    int dot = head.lastIndexOf('.');
    String methodName = head.substring(dot + 1);
    Object target = dot < 0 ? null : targets.get(head.substring(0, dot));
    if (target == null) target = findMethod(this, methodName, arguments.size()) != null ? this : simulation;
    Method method = findMethod(target, methodName, arguments.size());
    if (method == null) {
      System.err.println("EjsControl warning. No method for: " + call);
      return () -> null;
    }
    method.setAccessible(true);
    Object receiver = target;
    Object[] args = arguments.toArray();
    return () -> {
      try {
        return method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        e.getCause().printStackTrace();
        return null;
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    };
  }

  private static Method findMethod(Object target, String name, int argumentCount) {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == argumentCount) return method;
    }
    return null;
  }
}
