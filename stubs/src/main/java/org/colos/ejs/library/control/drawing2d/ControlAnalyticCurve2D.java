/*
 * Stand-in for the simulation runtime's 2D analytic curve: a drawing2d ElementPolygon through the
 * points (functionx, functiony) as its parameter (named by variable) runs from min to max. The
 * functions are Java expressions compiled with janino; their other names are the numeric scalars
 * of the control's table, read at each update while the curve is visible, and the parameter
 * shadows a variable of that name.
 */
package org.colos.ejs.library.control.drawing2d;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.commons.compiler.CompileException;
import org.codehaus.janino.ExpressionEvaluator;
import org.opensourcephysics.drawing2d.ElementPolygon;

public class ControlAnalyticCurve2D extends ControlElement2D {
  private static final int POINTS = 361;
  private String variable = "t", functionX = "0", functionY = "0";
  private double min = 0, max = 1;
  private List<String> names = null;
  private ExpressionEvaluator evaluatorX, evaluatorY;

  protected Object createObject() { return new ElementPolygon(); }

  protected boolean isTextOnly(String property) {
    return "variable".equals(property) || super.isTextOnly(property);
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": variable = (String) value; names = null; break;
      case "functionx": functionX = (String) value; names = null; break;
      case "functiony": functionY = (String) value; names = null; break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      default: super.setValue(property, value);
    }
  }

  protected void update() {
    super.update();
    if (Boolean.FALSE.equals(((ElementPolygon) getObject()).getProperty("visible"))) return;
    if (names == null) compile();
    double[] xs = new double[evaluatorX == null ? 0 : POINTS], ys = new double[xs.length];
    Object[] arguments = new Object[names.size()];
    for (int k = 1; k < arguments.length; k++) arguments[k] = control.getValue(names.get(k)).getObject();
    try {
      for (int i = 0; i < xs.length; i++) {
        arguments[0] = min + i * (max - min) / (POINTS - 1);
        xs[i] = (Double) evaluatorX.evaluate(arguments);
        ys[i] = (Double) evaluatorY.evaluate(arguments);
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    ((ElementPolygon) getObject()).setData(xs, ys);
  }

  /** The parameter first, then every numeric scalar of the table by its own type. */
  private void compile() {
    names = new ArrayList<>(List.of(variable));
    List<Class<?>> types = new ArrayList<>(List.of(double.class));
    for (String name : control.getVariableNames()) {
      Object value = control.getValue(name).getObject();
      if (name.equals(variable) || !(value instanceof Number)) continue;
      names.add(name);
      types.add(value instanceof Integer ? int.class : double.class);
    }
    try {
      evaluatorX = evaluator(functionX, types);
      evaluatorY = evaluator(functionY, types);
    } catch (CompileException e) {
      System.err.println("ControlAnalyticCurve2D warning. " + e.getMessage());
      evaluatorX = evaluatorY = null;
    }
  }

  private ExpressionEvaluator evaluator(String expression, List<Class<?>> types) throws CompileException {
    ExpressionEvaluator evaluator = new ExpressionEvaluator();
    evaluator.setParameters(names.toArray(new String[0]), types.toArray(new Class<?>[0]));
    evaluator.setExpressionType(double.class);
    evaluator.cook(expression);
    return evaluator;
  }
}
