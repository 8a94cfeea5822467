/*
 * Stand-in for the simulation runtime's control element: one named Swing or drawing object of a
 * view. A property's value is a %target.method()% call (made again at every update), the name of a
 * variable of the control's table (a link), or else a constant; actions are kept for the element's
 * own events. Subclasses build the object and apply each property to it.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  private static final Set<String> TEXT_ONLY = Set.of("parent", "position", "layout", "title", "text",
      "tooltip", "format", "image", "imageOn", "imageOff", "style", "borderType", "location", "size",
      "functionx", "functiony");
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff", "onExit",
      "_ejs_SecondAction_");

  protected EjsControl control;
  protected String name;
  private Object object;
  private String position;
  final Map<String, String> links = new HashMap<>();
  private final Map<String, String> calls = new HashMap<>();
  protected final Map<String, String> actions = new HashMap<>();

  void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
    object = createObject();
  }

  /** Builds the Swing or drawing object of this element. */
  protected abstract Object createObject();

  public Object getObject() { return object; }

  public ControlElement setProperty(String property, String value) {
    links.remove(property);
    calls.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if ("parent".equals(property)) control.getElement(value).add(this);
    else if ("position".equals(property)) position = value;
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String call = value.substring(1, value.length() - 1);
      calls.put(property, call);
      apply(property, control.invoke(call));
    } else if (!isTextOnly(property) && control.hasVariable(value)) {
      links.put(property, value);
      apply(property, control.getValue(value).getObject());
    } else apply(property, isTextOnly(property) ? value : constant(value));
    return this;
  }

  protected boolean isTextOnly(String property) { return TEXT_ONLY.contains(property); }

  private void apply(String property, Object value) {
    if (value != null) setValue(property, value);
  }

  /**
   * Applies a property's value to the object. Here: the properties that Swing components share;
   * subclasses handle their own and hand on the rest.
   */
  protected void setValue(String property, Object value) {
    if (!(object instanceof JComponent)) return;
    JComponent component = (JComponent) object;
    switch (property) {
      case "tooltip": component.setToolTipText((String) value); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "text":
        if (component instanceof AbstractButton) ((AbstractButton) component).setText((String) value);
        else if (component instanceof JLabel) ((JLabel) component).setText((String) value);
        break;
      case "image":
        if (component instanceof AbstractButton) {
          ((AbstractButton) component).setIcon(ResourceLoader.getIcon((String) value));
        }
        break;
      default:
    }
  }

  /** Pushes a variable's new value into the properties linked to it. */
  void variableChanged(String variable, Object value) {
    links.forEach((property, linked) -> {
      if (linked.equals(variable)) apply(property, value);
    });
  }

  /** Makes the calls of the %...% properties again; called by the control's update(). */
  protected void update() {
    calls.forEach((property, call) -> apply(property, control.invoke(call)));
  }

  /** Called by the control's reset(). */
  protected void reset() { }

  /** The container that the children's objects go into. */
  protected Container getContainer() { return (Container) object; }

  /** Adds a child's object to this element's object, at the child's position if it has one. */
  protected void add(ControlElement child) {
    Container container = getContainer();
    Component component = (Component) child.getObject();
    if (child.position == null || !(container.getLayout() instanceof BorderLayout)) container.add(component);
    else container.add(component, Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1).toLowerCase());
    container.revalidate();
  }

  /** The user changed a property: its linked variable takes the value, then the given action runs. */
  protected void userChanged(String property, Object value, String action) {
    control.userChanged(this, property, value, action);
  }

  protected static double toDouble(Object value) { return ((Number) value).doubleValue(); }

  protected static boolean toBoolean(Object value) { return (Boolean) value; }

  protected static Color toColor(Object value) { return (Color) value; }

  /** The two integers of an "x,y" value. */
  protected static int[] toPair(Object value) {
    String[] parts = ((String) value).split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** A constant: a number, true or false, a colour name (any case), or else the text itself. */
  static Object constant(String text) {
    if ("true".equals(text) || "false".equals(text)) return Boolean.valueOf(text);
    try {
      return Double.valueOf(text);
    } catch (NumberFormatException e) {
      // not a number
    }
    for (Field field : Color.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == Color.class && field.getName().equalsIgnoreCase(text)) {
        try {
          return field.get(null);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return text;
  }
}
