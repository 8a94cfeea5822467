/*
 * Stand-in for the simulation runtime's parsed number field: a JTextField that shows its (linked)
 * variable in a DecimalFormat pattern ("0.00" when none is set). Enter evaluates the text as a
 * number or an arithmetic expression (with janino) and writes it to the variable, rounded for an
 * int variable; text that does not evaluate leaves the variable as it was and turns the field red
 * until valid text is entered.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.codehaus.janino.ExpressionEvaluator;
import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR_BACKGROUND = new Color(255, 160, 160);
  private DecimalFormat format = format("0.00");
  private Color background;
  private Object shown = null;
  private boolean integer = false;

  protected Object createObject() {
    JTextField field = new JTextField();
    background = field.getBackground();
    field.addActionListener(e -> enter());
    return field;
  }

  private static DecimalFormat format(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }

  protected void setValue(String property, Object value) {
    JTextField field = (JTextField) getObject();
    switch (property) {
      case "variable":
        integer = value instanceof Integer;
        if (!value.equals(shown)) show(value);
        break;
      case "value": show(value); break;
      case "format": format = format((String) value); if (shown != null) show(shown); break;
      case "columns": field.setColumns((int) toDouble(value)); break;
      default: super.setValue(property, value);
    }
  }

  private void show(Object value) {
    shown = value;
    ((JTextField) getObject()).setText(format.format(toDouble(value)));
  }

  private void enter() {
    JTextField field = (JTextField) getObject();
    double number;
    try {
      ExpressionEvaluator evaluator = new ExpressionEvaluator();
      evaluator.setExpressionType(double.class);
      evaluator.cook(field.getText());
      number = (Double) evaluator.evaluate(new Object[0]);
    } catch (Exception e) {
      field.setBackground(ERROR_BACKGROUND);
      return;
    }
    field.setBackground(background);
    Object value = integer ? (Object) (int) Math.round(number) : (Object) number;
    show(value);
    userChanged("variable", value, actions.get("action"));
  }
}
