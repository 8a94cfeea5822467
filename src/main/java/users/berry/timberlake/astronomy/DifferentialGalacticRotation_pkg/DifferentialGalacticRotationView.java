/*
 * Builds the Swing windows of a galaxy simulation and keeps them in step with the model's public
 * fields. propagateValues pushes model values into named view variables, read(String) copies one
 * named variable back into the model, and the element properties set in createControl and
 * createControl50 refer to those same names. One boolean flag per variable, cleared by
 * blockVariable and set again by read or reset, lets propagateValues skip a variable. The
 * constructor fixes the order: reset the model, build all elements on the Swing event thread,
 * refresh, then register one listener per variable.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * As an EjsControl, each element is registered under a string name, and its properties may name
 * model variables instead of literal values. As a View, it offers read, propagateValues,
 * blockVariable and reset to the simulation. A variable stays linked only if its name is spelled
 * the same in five places: the read branch, the propagateValues branch, the blockVariable branch,
 * the addListener call and any element property that uses it. Adding a model variable to the view
 * means adding it in all five places plus a new flag field.
 */
class DifferentialGalacticRotationView extends EjsControl implements View {
  /**
   * Kept so propagateValues can ask for the playing and paused state on every pass; the model
   * alone is not asked for these.
   */
  private DifferentialGalacticRotationSimulation _simulation;
  /**
   * Obtained by casting the simulation's model, so construction fails with a ClassCastException if
   * the simulation holds some other model type. Every read and propagate step touches this
   * object's public fields directly, with no getters or setters in between.
   */
  private DifferentialGalacticRotation _model;

  /**
   * Each element field is assigned once, in createControl or createControl50, from the getObject
   * result of the element with the same name, cast to its Swing or drawing type. The fields stay
   * null until createControl has run. The main frame is held only as a Component, although its
   * element is a ControlFrame.
   */
  public Component galaxyFrame;
  public DrawingPanel2D galaxyPanel;
  /**
   * Sets draw one shape or arrow per array index. Their element count comes from a count variable,
   * nst for the regular stars and nhv for the high-velocity ones, rather than from a fixed number,
   * so changing the count changes how many are drawn.
   */
  public Set stars;
  public Set hvstars;
  /**
   * Groups in this class carry only a visible property. Hiding a group hides every element whose
   * parent property names it, so one boolean switch controls a whole family of arrows.
   */
  public Group velocityGroup;
  public Set vstars;
  public ElementArrow vsun;
  public ElementShape sun;
  public ElementShape galacticCenter;
  public JMenuBar galaxyMenuBar;
  public JMenu optionsMenu;
  public JCheckBoxMenuItem showVelocity;
  public JCheckBoxMenuItem showRelative;
  public JCheckBoxMenuItem showPlot;
  public JCheckBoxMenuItem showHV;
  public JCheckBoxMenuItem fixColor;
  public JPanel bottomPanel;
  public JPanel buttonsPanel;
  public JPanel buttonPanel;
  public JButton playPauseButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel nstarsPanel;
  public JLabel nstLabel;
  public JTextField nstValue;
  public JButton initButton;
  public JPanel sliderPanel;
  public JPanel rminPanel;
  public JLabel rminLabel;
  public JSliderDouble rminSlider;
  public JTextField rminValue;
  public JPanel rmaxPanel;
  public JLabel rmaxLabel;
  public JSliderDouble rmaxSlider;
  public JTextField rmaxValue;
  /**
   * The solar-neighbourhood and plotting windows are dialogs whose visibility is bound to the
   * booleans showrel and showplot. Both booleans are toggled from check-box items in the main
   * frame's options menu.
   */
  public JDialog solarFrame;
  public DrawingPanel2D solarPanel;
  public ElementShape relSun;
  public Set relStars;
  public Set hvRelStars;
  public ElementArrow toGalacticCenter;
  public Group relVelGroup;
  public Set relVelocities;
  public Set hvVelocities;
  public Group radVelGroup;
  public Set vradStars;
  public Set hvradStars;
  public JMenuBar solarMenuBar;
  public JMenu solarMenu;
  public JCheckBoxMenuItem showVrad;
  public JCheckBoxMenuItem showVrel;
  public JDialog plottingFrame;
  /**
   * Unlike the two drawing panels, this is a plotting panel with axis titles. Its x range is fixed
   * at 0 to 360, while its y range comes from model methods.
   */
  public PlottingPanel2D plottingPanel;
  public Group starGroup;
  public Set vradPoints;
  public Set hvradPoints;
  /**
   * The two analytic curves are drawn from formula strings evaluated by the element, not from
   * arrays. They are recomputed from the model variables v, vscale, l0 and rmax or rmin.
   */
  public ElementPolygon rmaxCurve;
  public ElementPolygon rminCurve;
  /**
   * These four sets use fixed element counts instead of a count variable: 33 for the two group-2
   * sets and 36 for the two group-3 sets. The group-2 sets read their x values from cl or cln and
   * the group-3 sets from jl or jln.
   */
  public Set cepheidGroup2;
  public Set cepheidGroup3;
  public Set cepheidGroup2new;
  public Set cepheidGroup3new;
  public JMenuBar plotMenuBar;
  public JMenu plotMenu;
  public JCheckBoxMenuItem useOld;
  public JCheckBoxMenuItem showCurves;
  public JCheckBoxMenuItem showStars;
  public JCheckBoxMenuItem showGroup2;
  public JCheckBoxMenuItem showGroup3;
  /**
   * One flag per synchronized variable, all starting true. While a flag is true, propagateValues
   * writes the model value into the view. blockVariable sets the flag false; read(name) and reset
   * set it true again. A variable without a flag here is never pushed by propagateValues.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __xsun_canBeChanged__ = true;
  private boolean __ysun_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __vxsun_canBeChanged__ = true;
  private boolean __vysun_canBeChanged__ = true;
  private boolean __ang1_canBeChanged__ = true;
  private boolean __ang2_canBeChanged__ = true;
  private boolean __ang3_canBeChanged__ = true;
  private boolean __rmin_canBeChanged__ = true;
  private boolean __rmax_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __fmax_canBeChanged__ = true;
  private boolean __fmin_canBeChanged__ = true;
  private boolean __l0_canBeChanged__ = true;
  private boolean __vscale_canBeChanged__ = true;
  private boolean __nst_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __th_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __vrad_canBeChanged__ = true;
  private boolean __lon_canBeChanged__ = true;
  private boolean __vrelx_canBeChanged__ = true;
  private boolean __vrely_canBeChanged__ = true;
  private boolean __show_canBeChanged__ = true;
  private boolean __vradx_canBeChanged__ = true;
  private boolean __vrady_canBeChanged__ = true;
  private boolean __vradc_canBeChanged__ = true;
  private boolean __starc_canBeChanged__ = true;
  private boolean __nhv_canBeChanged__ = true;
  private boolean __hvx_canBeChanged__ = true;
  private boolean __hvy_canBeChanged__ = true;
  private boolean __hvr_canBeChanged__ = true;
  private boolean __hvth_canBeChanged__ = true;
  private boolean __hvradc_canBeChanged__ = true;
  private boolean __hvrad_canBeChanged__ = true;
  private boolean __hvradx_canBeChanged__ = true;
  private boolean __hvrady_canBeChanged__ = true;
  private boolean __hvlon_canBeChanged__ = true;
  private boolean __cl_canBeChanged__ = true;
  private boolean __cln_canBeChanged__ = true;
  private boolean __cv_canBeChanged__ = true;
  private boolean __jl_canBeChanged__ = true;
  private boolean __jln_canBeChanged__ = true;
  private boolean __jv_canBeChanged__ = true;
  private boolean __showvrad_canBeChanged__ = true;
  private boolean __showvrel_canBeChanged__ = true;
  private boolean __showv_canBeChanged__ = true;
  private boolean __curves_canBeChanged__ = true;
  private boolean __showrel_canBeChanged__ = true;
  private boolean __showplot_canBeChanged__ = true;
  private boolean __useold_canBeChanged__ = true;
  private boolean __show2_canBeChanged__ = true;
  private boolean __show3_canBeChanged__ = true;
  private boolean __showStars_canBeChanged__ = true;
  private boolean __showHV_canBeChanged__ = true;
  private boolean __fixColor_canBeChanged__ = true;

  /**
   * The constructor wires the model and view to each other, builds every element and only then
   * starts listening for variable changes. Steps that resolve action strings, such as addTarget,
   * run before any element that uses them is created.
   */
  public DifferentialGalacticRotationView(DifferentialGalacticRotationSimulation _simulation, String _string, Frame _frame) {
    // The superclass receives the simulation, a string and a parent frame before any field of this
    // class is set. The string and frame are passed through unchanged.
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The cast is done once, and _model is used for every later field access. The view assumes the
    // simulation's model does not change afterwards.
    _model = (DifferentialGalacticRotation) _simulation.getModel();
    // This back-reference is set before the model is reset and before any element exists, so the
    // model can already reach this view during _resetModel.
    _model._view = this;
    // The names registered here are the prefixes used in element action strings such as
    // _model._method_for_stepButton_action() and _model._onExit(). That is why both targets are
    // added before createControl builds the elements that name them.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize, the first update and element creation. The arrays and
    // counts the elements bind to, such as x, y, nst and starc, therefore already hold their
    // starting values when the elements first read them.
    _model._resetModel();
    initialize();
    // The update-simulation flag is off from here until the end of setup. The two update calls and
    // element creation then run with it off, and it is switched back on only after the second
    // update.
    setUpdateSimulation(false);
    try {
      // The codebase comes from the jnlp.codebase system property. When that property is missing,
      // System.getProperty returns null and the URL constructor throws. That exception, like any
      // other here, is caught and ignored, so the user codebase is simply left unset and
      // construction carries on.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception ex) {}
    // First refresh, before any element exists.
    update();
    // Swing components must be built on the event dispatch thread. If the constructor already runs
    // there, createControl is called directly, because invokeAndWait cannot be called from that
    // thread: it throws an Error when called from the dispatch thread itself.
    if(SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else try {
      // invokeAndWait blocks the constructor until createControl has finished on the dispatch
      // thread. The element fields and registered elements therefore exist before
      // addElementsMenuEntries and the second update run.
      SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }});
    } catch(InvocationTargetException ite) {
      // Both failures are printed and construction continues. If createControl threw part-way, the
      // elements after the failure point are not registered and their fields stay null.
      ite.printStackTrace();
    } catch(InterruptedException ie) {
      ie.printStackTrace();
    };
    // Menu entries are added only now, once every element has been built.
    addElementsMenuEntries();
    // Second refresh, now that the elements exist, so they display the values the model set in
    // _resetModel.
    update();
    // The update-simulation flag is switched back on only after the elements exist and the second
    // refresh has run.
    setUpdateSimulation(true);
    // The listeners are registered last, one per synchronized variable, each with the action
    // string apply plus that variable's name. They cover the same names, in the same order, as the
    // flags, read, propagateValues and blockVariable.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("xsun","apply(\"xsun\")");
    addListener("ysun","apply(\"ysun\")");
    addListener("v","apply(\"v\")");
    addListener("vxsun","apply(\"vxsun\")");
    addListener("vysun","apply(\"vysun\")");
    addListener("ang1","apply(\"ang1\")");
    addListener("ang2","apply(\"ang2\")");
    addListener("ang3","apply(\"ang3\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("rmax","apply(\"rmax\")");
    addListener("d","apply(\"d\")");
    addListener("fmax","apply(\"fmax\")");
    addListener("fmin","apply(\"fmin\")");
    addListener("l0","apply(\"l0\")");
    addListener("vscale","apply(\"vscale\")");
    addListener("nst","apply(\"nst\")");
    addListener("r","apply(\"r\")");
    addListener("th","apply(\"th\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("vrad","apply(\"vrad\")");
    addListener("lon","apply(\"lon\")");
    addListener("vrelx","apply(\"vrelx\")");
    addListener("vrely","apply(\"vrely\")");
    addListener("show","apply(\"show\")");
    addListener("vradx","apply(\"vradx\")");
    addListener("vrady","apply(\"vrady\")");
    addListener("vradc","apply(\"vradc\")");
    addListener("starc","apply(\"starc\")");
    addListener("nhv","apply(\"nhv\")");
    addListener("hvx","apply(\"hvx\")");
    addListener("hvy","apply(\"hvy\")");
    addListener("hvr","apply(\"hvr\")");
    addListener("hvth","apply(\"hvth\")");
    addListener("hvradc","apply(\"hvradc\")");
    addListener("hvrad","apply(\"hvrad\")");
    addListener("hvradx","apply(\"hvradx\")");
    addListener("hvrady","apply(\"hvrady\")");
    addListener("hvlon","apply(\"hvlon\")");
    addListener("cl","apply(\"cl\")");
    addListener("cln","apply(\"cln\")");
    addListener("cv","apply(\"cv\")");
    addListener("jl","apply(\"jl\")");
    addListener("jln","apply(\"jln\")");
    addListener("jv","apply(\"jv\")");
    addListener("showvrad","apply(\"showvrad\")");
    addListener("showvrel","apply(\"showvrel\")");
    addListener("showv","apply(\"showv\")");
    addListener("curves","apply(\"curves\")");
    addListener("showrel","apply(\"showrel\")");
    addListener("showplot","apply(\"showplot\")");
    addListener("useold","apply(\"useold\")");
    addListener("show2","apply(\"show2\")");
    addListener("show3","apply(\"show3\")");
    addListener("showStars","apply(\"showStars\")");
    addListener("showHV","apply(\"showHV\")");
    addListener("fixColor","apply(\"fixColor\")");
  }

  /**
   * The no-argument form does nothing. Model fields are written back only one variable at a time,
   * through read(String).
   */
  public void read() {
  }

  /**
   * read(String) copies the view's current value of one named variable into the matching model
   * field, then sets that variable's flag back to true. Scalars are assigned directly. Arrays are
   * copied entry by entry into the model's existing array, up to the shorter of the two lengths.
   */
  public void read(String _vName) {
    // The literal is on the left of equals, so a null name matches no branch and the call does
    // nothing. Every name appears in only one branch, so at most one assignment happens per call,
    // even though the if statements are not chained with else.
    if("t".equals(_vName)) {
      _model.t = getDouble("t");
      // Setting the flag here undoes any earlier blockVariable for this name, so propagateValues
      // pushes this variable again on its next pass.
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("xsun".equals(_vName)) {
      _model.xsun = getDouble("xsun");
      __xsun_canBeChanged__ = true;
    }
    if("ysun".equals(_vName)) {
      _model.ysun = getDouble("ysun");
      __ysun_canBeChanged__ = true;
    }
    if("v".equals(_vName)) {
      _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    }
    if("vxsun".equals(_vName)) {
      _model.vxsun = getDouble("vxsun");
      __vxsun_canBeChanged__ = true;
    }
    if("vysun".equals(_vName)) {
      _model.vysun = getDouble("vysun");
      __vysun_canBeChanged__ = true;
    }
    if("ang1".equals(_vName)) {
      _model.ang1 = getDouble("ang1");
      __ang1_canBeChanged__ = true;
    }
    if("ang2".equals(_vName)) {
      _model.ang2 = getDouble("ang2");
      __ang2_canBeChanged__ = true;
    }
    if("ang3".equals(_vName)) {
      _model.ang3 = getDouble("ang3");
      __ang3_canBeChanged__ = true;
    }
    if("rmin".equals(_vName)) {
      _model.rmin = getDouble("rmin");
      __rmin_canBeChanged__ = true;
    }
    if("rmax".equals(_vName)) {
      _model.rmax = getDouble("rmax");
      __rmax_canBeChanged__ = true;
    }
    if("d".equals(_vName)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("fmax".equals(_vName)) {
      // fmax and fmin are the only variables read as strings. Every other scalar here is read as a
      // double, an int or a boolean.
      _model.fmax = getString("fmax");
      __fmax_canBeChanged__ = true;
    }
    if("fmin".equals(_vName)) {
      _model.fmin = getString("fmin");
      __fmin_canBeChanged__ = true;
    }
    if("l0".equals(_vName)) {
      _model.l0 = getDouble("l0");
      __l0_canBeChanged__ = true;
    }
    if("vscale".equals(_vName)) {
      _model.vscale = getDouble("vscale");
      __vscale_canBeChanged__ = true;
    }
    if("nst".equals(_vName)) {
      // Only the count is stored here. Nothing in this method resizes x, y, starc or the other
      // per-star arrays; the array branches below copy into those arrays only up to their current
      // length.
      _model.nst = getInt("nst");
      __nst_canBeChanged__ = true;
    }
    if("r".equals(_vName)) {
      // The view value is copied into the model's existing array instead of replacing the
      // reference, so code holding the same array object sees the new values. The cast throws a
      // ClassCastException if the view's value is not a double array.
      double[] _tmpVal = (double[]) getValue("r").getObject();
      int _length = _tmpVal.length;
      // The copy length is the smaller of the two lengths. If the view holds 600 entries and the
      // model array holds 500, the first 500 are copied and the rest dropped. If the view holds
      // 300, entries 0 to 299 are overwritten and entries 300 to 499 keep their old model values.
      if(_length > _model.r.length) _length = _model.r.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.r[_i] = _tmpVal[_i];
      }
      __r_canBeChanged__ = true;
    }
    if("th".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("th").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.th.length) _length = _model.th.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.th[_i] = _tmpVal[_i];
      }
      __th_canBeChanged__ = true;
    }
    if("x".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("x").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.x.length) _length = _model.x.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.x[_i] = _tmpVal[_i];
      }
      __x_canBeChanged__ = true;
    }
    if("y".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("y").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.y.length) _length = _model.y.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.y[_i] = _tmpVal[_i];
      }
      __y_canBeChanged__ = true;
    }
    if("vx".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vx").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vx.length) _length = _model.vx.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vx[_i] = _tmpVal[_i];
      }
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vy").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vy.length) _length = _model.vy.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vy[_i] = _tmpVal[_i];
      }
      __vy_canBeChanged__ = true;
    }
    if("vrad".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vrad").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vrad.length) _length = _model.vrad.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vrad[_i] = _tmpVal[_i];
      }
      __vrad_canBeChanged__ = true;
    }
    if("lon".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("lon").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.lon.length) _length = _model.lon.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.lon[_i] = _tmpVal[_i];
      }
      __lon_canBeChanged__ = true;
    }
    if("vrelx".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vrelx").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vrelx.length) _length = _model.vrelx.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vrelx[_i] = _tmpVal[_i];
      }
      __vrelx_canBeChanged__ = true;
    }
    if("vrely".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vrely").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vrely.length) _length = _model.vrely.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vrely[_i] = _tmpVal[_i];
      }
      __vrely_canBeChanged__ = true;
    }
    if("show".equals(_vName)) {
      // show is the only boolean array. Because element visible properties in createControl name
      // it, each star's shapes and arrows can be hidden one by one. It uses the same clamped copy
      // as the double arrays.
      boolean[] _tmpVal = (boolean[]) getValue("show").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.show.length) _length = _model.show.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.show[_i] = _tmpVal[_i];
      }
      __show_canBeChanged__ = true;
    }
    if("vradx".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vradx").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vradx.length) _length = _model.vradx.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vradx[_i] = _tmpVal[_i];
      }
      __vradx_canBeChanged__ = true;
    }
    if("vrady".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("vrady").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vrady.length) _length = _model.vrady.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vrady[_i] = _tmpVal[_i];
      }
      __vrady_canBeChanged__ = true;
    }
    if("vradc".equals(_vName)) {
      // The model slots end up holding the same Color objects as the view value; no new colors are
      // created. The same clamped copy applies as for the double arrays, and the same rule holds
      // for starc and hvradc.
      Color[] _tmpVal = (Color[]) getValue("vradc").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.vradc.length) _length = _model.vradc.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.vradc[_i] = _tmpVal[_i];
      }
      __vradc_canBeChanged__ = true;
    }
    if("starc".equals(_vName)) {
      Color[] _tmpVal = (Color[]) getValue("starc").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.starc.length) _length = _model.starc.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.starc[_i] = _tmpVal[_i];
      }
      __starc_canBeChanged__ = true;
    }
    if("nhv".equals(_vName)) {
      // nhv is the element count of every high-velocity set, just as nst is for the regular star
      // sets. As with nst, storing it here does not resize hvx, hvy or the other high-velocity
      // arrays.
      _model.nhv = getInt("nhv");
      __nhv_canBeChanged__ = true;
    }
    if("hvx".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("hvx").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvx.length) _length = _model.hvx.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvx[_i] = _tmpVal[_i];
      }
      __hvx_canBeChanged__ = true;
    }
    if("hvy".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("hvy").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvy.length) _length = _model.hvy.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvy[_i] = _tmpVal[_i];
      }
      __hvy_canBeChanged__ = true;
    }
    // hvr and hvth are plain doubles, unlike r and th, which are arrays.
    if("hvr".equals(_vName)) {
      _model.hvr = getDouble("hvr");
      __hvr_canBeChanged__ = true;
    }
    if("hvth".equals(_vName)) {
      _model.hvth = getDouble("hvth");
      __hvth_canBeChanged__ = true;
    }
    if("hvradc".equals(_vName)) {
      Color[] _tmpVal = (Color[]) getValue("hvradc").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvradc.length) _length = _model.hvradc.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvradc[_i] = _tmpVal[_i];
      }
      __hvradc_canBeChanged__ = true;
    }
    if("hvrad".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("hvrad").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvrad.length) _length = _model.hvrad.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvrad[_i] = _tmpVal[_i];
      }
      __hvrad_canBeChanged__ = true;
    }
    if("hvradx".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("hvradx").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvradx.length) _length = _model.hvradx.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvradx[_i] = _tmpVal[_i];
      }
      __hvradx_canBeChanged__ = true;
    }
    if("hvrady".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("hvrady").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvrady.length) _length = _model.hvrady.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvrady[_i] = _tmpVal[_i];
      }
      __hvrady_canBeChanged__ = true;
    }
    if("hvlon".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("hvlon").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.hvlon.length) _length = _model.hvlon.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.hvlon[_i] = _tmpVal[_i];
      }
      __hvlon_canBeChanged__ = true;
    }
    if("cl".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("cl").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.cl.length) _length = _model.cl.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.cl[_i] = _tmpVal[_i];
      }
      __cl_canBeChanged__ = true;
    }
    if("cln".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("cln").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.cln.length) _length = _model.cln.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.cln[_i] = _tmpVal[_i];
      }
      __cln_canBeChanged__ = true;
    }
    if("cv".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("cv").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.cv.length) _length = _model.cv.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.cv[_i] = _tmpVal[_i];
      }
      __cv_canBeChanged__ = true;
    }
    if("jl".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("jl").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.jl.length) _length = _model.jl.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.jl[_i] = _tmpVal[_i];
      }
      __jl_canBeChanged__ = true;
    }
    if("jln".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("jln").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.jln.length) _length = _model.jln.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.jln[_i] = _tmpVal[_i];
      }
      __jln_canBeChanged__ = true;
    }
    if("jv".equals(_vName)) {
      double[] _tmpVal = (double[]) getValue("jv").getObject();
      int _length = _tmpVal.length;
      if(_length > _model.jv.length) _length = _model.jv.length;
      for(int _i = 0;_i<_length;_i++) {
        _model.jv[_i] = _tmpVal[_i];
      }
      __jv_canBeChanged__ = true;
    }
    if("showvrad".equals(_vName)) {
      // From here on, every branch handles a boolean switch. Each is bound, through a variable
      // property, to one check-box menu item, and most are also named by the visible property of a
      // frame, group or set.
      _model.showvrad = getBoolean("showvrad");
      __showvrad_canBeChanged__ = true;
    }
    if("showvrel".equals(_vName)) {
      _model.showvrel = getBoolean("showvrel");
      __showvrel_canBeChanged__ = true;
    }
    if("showv".equals(_vName)) {
      _model.showv = getBoolean("showv");
      __showv_canBeChanged__ = true;
    }
    if("curves".equals(_vName)) {
      _model.curves = getBoolean("curves");
      __curves_canBeChanged__ = true;
    }
    if("showrel".equals(_vName)) {
      _model.showrel = getBoolean("showrel");
      __showrel_canBeChanged__ = true;
    }
    if("showplot".equals(_vName)) {
      _model.showplot = getBoolean("showplot");
      __showplot_canBeChanged__ = true;
    }
    if("useold".equals(_vName)) {
      _model.useold = getBoolean("useold");
      __useold_canBeChanged__ = true;
    }
    if("show2".equals(_vName)) {
      _model.show2 = getBoolean("show2");
      __show2_canBeChanged__ = true;
    }
    if("show3".equals(_vName)) {
      _model.show3 = getBoolean("show3");
      __show3_canBeChanged__ = true;
    }
    if("showStars".equals(_vName)) {
      _model.showStars = getBoolean("showStars");
      __showStars_canBeChanged__ = true;
    }
    if("showHV".equals(_vName)) {
      _model.showHV = getBoolean("showHV");
      __showHV_canBeChanged__ = true;
    }
    if("fixColor".equals(_vName)) {
      _model.fixColor = getBoolean("fixColor");
      __fixColor_canBeChanged__ = true;
    }
  }

  /**
   * propagateValues pushes model state into the view. The playing and paused state is always
   * written; every model variable is written only while its flag is true. The order of the
   * setValue calls follows the declaration order of the flags.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no flag, so they are written on every call. playPauseButton is
    // bound to _isPaused, so the button's image follows the simulation's paused state even though
    // no model field is involved.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A blocked variable keeps whatever value the view holds; the model's value is not written
    // over it until the flag is set true again.
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__xsun_canBeChanged__) {
      setValue("xsun",_model.xsun);
    }
    if(__ysun_canBeChanged__) {
      setValue("ysun",_model.ysun);
    }
    if(__v_canBeChanged__) {
      setValue("v",_model.v);
    }
    if(__vxsun_canBeChanged__) {
      setValue("vxsun",_model.vxsun);
    }
    if(__vysun_canBeChanged__) {
      setValue("vysun",_model.vysun);
    }
    if(__ang1_canBeChanged__) {
      setValue("ang1",_model.ang1);
    }
    if(__ang2_canBeChanged__) {
      setValue("ang2",_model.ang2);
    }
    if(__ang3_canBeChanged__) {
      setValue("ang3",_model.ang3);
    }
    if(__rmin_canBeChanged__) {
      setValue("rmin",_model.rmin);
    }
    if(__rmax_canBeChanged__) {
      setValue("rmax",_model.rmax);
    }
    if(__d_canBeChanged__) {
      setValue("d",_model.d);
    }
    if(__fmax_canBeChanged__) {
      setValue("fmax",_model.fmax);
    }
    if(__fmin_canBeChanged__) {
      setValue("fmin",_model.fmin);
    }
    if(__l0_canBeChanged__) {
      setValue("l0",_model.l0);
    }
    if(__vscale_canBeChanged__) {
      setValue("vscale",_model.vscale);
    }
    if(__nst_canBeChanged__) {
      setValue("nst",_model.nst);
    }
    if(__r_canBeChanged__) {
      // Arrays are passed as the model's own array objects, so the view receives the full length
      // of each array. This differs from read, which clamps the copy to the model's length.
      setValue("r",_model.r);
    }
    if(__th_canBeChanged__) {
      setValue("th",_model.th);
    }
    if(__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if(__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if(__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if(__vrad_canBeChanged__) {
      setValue("vrad",_model.vrad);
    }
    if(__lon_canBeChanged__) {
      setValue("lon",_model.lon);
    }
    if(__vrelx_canBeChanged__) {
      setValue("vrelx",_model.vrelx);
    }
    if(__vrely_canBeChanged__) {
      setValue("vrely",_model.vrely);
    }
    if(__show_canBeChanged__) {
      setValue("show",_model.show);
    }
    if(__vradx_canBeChanged__) {
      setValue("vradx",_model.vradx);
    }
    if(__vrady_canBeChanged__) {
      setValue("vrady",_model.vrady);
    }
    if(__vradc_canBeChanged__) {
      setValue("vradc",_model.vradc);
    }
    if(__starc_canBeChanged__) {
      setValue("starc",_model.starc);
    }
    if(__nhv_canBeChanged__) {
      setValue("nhv",_model.nhv);
    }
    if(__hvx_canBeChanged__) {
      setValue("hvx",_model.hvx);
    }
    if(__hvy_canBeChanged__) {
      setValue("hvy",_model.hvy);
    }
    if(__hvr_canBeChanged__) {
      setValue("hvr",_model.hvr);
    }
    if(__hvth_canBeChanged__) {
      setValue("hvth",_model.hvth);
    }
    if(__hvradc_canBeChanged__) {
      setValue("hvradc",_model.hvradc);
    }
    if(__hvrad_canBeChanged__) {
      setValue("hvrad",_model.hvrad);
    }
    if(__hvradx_canBeChanged__) {
      setValue("hvradx",_model.hvradx);
    }
    if(__hvrady_canBeChanged__) {
      setValue("hvrady",_model.hvrady);
    }
    if(__hvlon_canBeChanged__) {
      setValue("hvlon",_model.hvlon);
    }
    if(__cl_canBeChanged__) {
      setValue("cl",_model.cl);
    }
    if(__cln_canBeChanged__) {
      setValue("cln",_model.cln);
    }
    if(__cv_canBeChanged__) {
      setValue("cv",_model.cv);
    }
    if(__jl_canBeChanged__) {
      setValue("jl",_model.jl);
    }
    if(__jln_canBeChanged__) {
      setValue("jln",_model.jln);
    }
    if(__jv_canBeChanged__) {
      setValue("jv",_model.jv);
    }
    if(__showvrad_canBeChanged__) {
      setValue("showvrad",_model.showvrad);
    }
    if(__showvrel_canBeChanged__) {
      setValue("showvrel",_model.showvrel);
    }
    if(__showv_canBeChanged__) {
      setValue("showv",_model.showv);
    }
    if(__curves_canBeChanged__) {
      setValue("curves",_model.curves);
    }
    if(__showrel_canBeChanged__) {
      setValue("showrel",_model.showrel);
    }
    if(__showplot_canBeChanged__) {
      setValue("showplot",_model.showplot);
    }
    if(__useold_canBeChanged__) {
      setValue("useold",_model.useold);
    }
    if(__show2_canBeChanged__) {
      setValue("show2",_model.show2);
    }
    if(__show3_canBeChanged__) {
      setValue("show3",_model.show3);
    }
    if(__showStars_canBeChanged__) {
      setValue("showStars",_model.showStars);
    }
    if(__showHV_canBeChanged__) {
      setValue("showHV",_model.showHV);
    }
    if(__fixColor_canBeChanged__) {
      setValue("fixColor",_model.fixColor);
    }
  }

  /**
   * blockVariable only sets one flag to false. It does not touch the model or the view value. Its
   * effect shows up on the next propagateValues, which then skips that name.
   */
  public void blockVariable(String _vName) {
    // An unknown or null name matches no branch and leaves every flag unchanged.
    if("t".equals(_vName)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_vName)) {
      __dt_canBeChanged__ = false;
    }
    if("xsun".equals(_vName)) {
      __xsun_canBeChanged__ = false;
    }
    if("ysun".equals(_vName)) {
      __ysun_canBeChanged__ = false;
    }
    if("v".equals(_vName)) {
      __v_canBeChanged__ = false;
    }
    if("vxsun".equals(_vName)) {
      __vxsun_canBeChanged__ = false;
    }
    if("vysun".equals(_vName)) {
      __vysun_canBeChanged__ = false;
    }
    if("ang1".equals(_vName)) {
      __ang1_canBeChanged__ = false;
    }
    if("ang2".equals(_vName)) {
      __ang2_canBeChanged__ = false;
    }
    if("ang3".equals(_vName)) {
      __ang3_canBeChanged__ = false;
    }
    if("rmin".equals(_vName)) {
      __rmin_canBeChanged__ = false;
    }
    if("rmax".equals(_vName)) {
      __rmax_canBeChanged__ = false;
    }
    if("d".equals(_vName)) {
      __d_canBeChanged__ = false;
    }
    if("fmax".equals(_vName)) {
      __fmax_canBeChanged__ = false;
    }
    if("fmin".equals(_vName)) {
      __fmin_canBeChanged__ = false;
    }
    if("l0".equals(_vName)) {
      __l0_canBeChanged__ = false;
    }
    if("vscale".equals(_vName)) {
      __vscale_canBeChanged__ = false;
    }
    if("nst".equals(_vName)) {
      __nst_canBeChanged__ = false;
    }
    if("r".equals(_vName)) {
      __r_canBeChanged__ = false;
    }
    if("th".equals(_vName)) {
      __th_canBeChanged__ = false;
    }
    if("x".equals(_vName)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(_vName)) {
      __y_canBeChanged__ = false;
    }
    if("vx".equals(_vName)) {
      __vx_canBeChanged__ = false;
    }
    if("vy".equals(_vName)) {
      __vy_canBeChanged__ = false;
    }
    if("vrad".equals(_vName)) {
      __vrad_canBeChanged__ = false;
    }
    if("lon".equals(_vName)) {
      __lon_canBeChanged__ = false;
    }
    if("vrelx".equals(_vName)) {
      __vrelx_canBeChanged__ = false;
    }
    if("vrely".equals(_vName)) {
      __vrely_canBeChanged__ = false;
    }
    if("show".equals(_vName)) {
      __show_canBeChanged__ = false;
    }
    if("vradx".equals(_vName)) {
      __vradx_canBeChanged__ = false;
    }
    if("vrady".equals(_vName)) {
      __vrady_canBeChanged__ = false;
    }
    if("vradc".equals(_vName)) {
      __vradc_canBeChanged__ = false;
    }
    if("starc".equals(_vName)) {
      __starc_canBeChanged__ = false;
    }
    if("nhv".equals(_vName)) {
      __nhv_canBeChanged__ = false;
    }
    if("hvx".equals(_vName)) {
      __hvx_canBeChanged__ = false;
    }
    if("hvy".equals(_vName)) {
      __hvy_canBeChanged__ = false;
    }
    if("hvr".equals(_vName)) {
      __hvr_canBeChanged__ = false;
    }
    if("hvth".equals(_vName)) {
      __hvth_canBeChanged__ = false;
    }
    if("hvradc".equals(_vName)) {
      __hvradc_canBeChanged__ = false;
    }
    if("hvrad".equals(_vName)) {
      __hvrad_canBeChanged__ = false;
    }
    if("hvradx".equals(_vName)) {
      __hvradx_canBeChanged__ = false;
    }
    if("hvrady".equals(_vName)) {
      __hvrady_canBeChanged__ = false;
    }
    if("hvlon".equals(_vName)) {
      __hvlon_canBeChanged__ = false;
    }
    if("cl".equals(_vName)) {
      __cl_canBeChanged__ = false;
    }
    if("cln".equals(_vName)) {
      __cln_canBeChanged__ = false;
    }
    if("cv".equals(_vName)) {
      __cv_canBeChanged__ = false;
    }
    if("jl".equals(_vName)) {
      __jl_canBeChanged__ = false;
    }
    if("jln".equals(_vName)) {
      __jln_canBeChanged__ = false;
    }
    if("jv".equals(_vName)) {
      __jv_canBeChanged__ = false;
    }
    if("showvrad".equals(_vName)) {
      __showvrad_canBeChanged__ = false;
    }
    if("showvrel".equals(_vName)) {
      __showvrel_canBeChanged__ = false;
    }
    if("showv".equals(_vName)) {
      __showv_canBeChanged__ = false;
    }
    if("curves".equals(_vName)) {
      __curves_canBeChanged__ = false;
    }
    if("showrel".equals(_vName)) {
      __showrel_canBeChanged__ = false;
    }
    if("showplot".equals(_vName)) {
      __showplot_canBeChanged__ = false;
    }
    if("useold".equals(_vName)) {
      __useold_canBeChanged__ = false;
    }
    if("show2".equals(_vName)) {
      __show2_canBeChanged__ = false;
    }
    if("show3".equals(_vName)) {
      __show3_canBeChanged__ = false;
    }
    if("showStars".equals(_vName)) {
      __showStars_canBeChanged__ = false;
    }
    if("showHV".equals(_vName)) {
      __showHV_canBeChanged__ = false;
    }
    if("fixColor".equals(_vName)) {
      __fixColor_canBeChanged__ = false;
    }
  }

  /**
   * createControl builds the element tree. Every element is added after the element named in its
   * parent property, and its properties are set in the same chained call. Property values that are
   * model variable names bind the element to that variable. Values between percent signs name a
   * _model method that supplies the value instead of a literal.
   */
  private void createControl() {
    // An invisible 100 by 100 frame is registered first, before the visible frames, with
    // waitForReset set to true like the other windows.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Every element in this method and in createControl50 sets the same _ejs_SecondAction_
    // property to updateAfterModelAction(). Closing this frame runs _model._onExit(), and the exit
    // property is set to true. Location and size are fixed in screen pixels.
    galaxyFrame = (java.awt.Component)addElement(new ControlFrame(),"galaxyFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Galaxy").setProperty("layout","border").setProperty("visible","true").setProperty("location","4,23").setProperty("size","396,427").getObject();
    // With autoscale off and square set to true, the visible world stays the box from -2 to 2 on
    // both axes, whatever the star positions. The shape sizes below use the same units: a star of
    // 0.03 is 0.75 percent of the 4-unit width, and the sun at 0.05 is 1.25 percent.
    galaxyPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new ControlDrawingPanel(),"galaxyPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","galaxyFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-2").setProperty("maximumX","2").setProperty("minimumY","-2").setProperty("maximumY","2").setProperty("square","true").setProperty("background","black").getObject();
    // The x, y and starc arrays are indexed together for nst stars. Because lineColor and
    // fillColor both name starc, each star is a solid dot in its own color.
    stars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"stars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyPanel").setProperty("numberOfElements","nst").setProperty("x","x").setProperty("y","y").setProperty("sizeX","0.03").setProperty("sizeY","0.03").setProperty("lineColor","starc").setProperty("fillColor","starc").getObject();
    // Same layout for the nhv high-velocity stars, always pink. They are drawn only while showHV
    // is true; the showHV menu item below writes that same variable.
    hvstars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"hvstars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyPanel").setProperty("numberOfElements","nhv").setProperty("x","hvx").setProperty("y","hvy").setProperty("sizeX","0.03").setProperty("sizeY","0.03").setProperty("visible","showHV").setProperty("lineColor","pink").setProperty("fillColor","pink").getObject();
    // Hides or shows every velocity arrow at once. Its visible variable showv is the one bound to
    // the showVelocity menu item.
    velocityGroup = (org.opensourcephysics.drawing2d.Group)addElement(new ControlGroup2D(),"velocityGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyPanel").setProperty("visible","showv").getObject();
    // Each arrow starts at a star's x, y position, and its sizeX and sizeY come from vx and vy.
    // Arrow length therefore follows the velocity components in the same world units as positions.
    // Arrows share the star's starc color.
    vstars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlArrowSet2D(),"vstars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","velocityGroup").setProperty("numberOfElements","nst").setProperty("x","x").setProperty("y","y").setProperty("sizeX","vx").setProperty("sizeY","vy").setProperty("lineColor","starc").setProperty("fillColor","starc").getObject();
    // The sun's arrow uses the scalar pair xsun, ysun as its origin and vxsun, vysun as its
    // extent. It is orange like the sun shape, and it sits in the same group, so showv hides it
    // with the star arrows.
    vsun = (org.opensourcephysics.drawing2d.ElementArrow)addElement(new ControlArrow2D(),"vsun").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","velocityGroup").setProperty("x","xsun").setProperty("y","ysun").setProperty("sizeX","vxsun").setProperty("sizeY","vysun").setProperty("lineColor","orange").setProperty("fillColor","orange").getObject();
    sun = (org.opensourcephysics.drawing2d.ElementShape)addElement(new ControlShape2D(),"sun").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyPanel").setProperty("x","xsun").setProperty("y","ysun").setProperty("sizeX","0.05").setProperty("sizeY","0.05").setProperty("lineColor","orange").setProperty("fillColor","orange").getObject();
    // The galactic-center marker is fixed at the world origin, which is the middle of the -2 to 2
    // panel. No variable is bound to its position.
    galacticCenter = (org.opensourcephysics.drawing2d.ElementShape)addElement(new ControlShape2D(),"galacticCenter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.05").setProperty("sizeY","0.05").setProperty("lineColor","CYAN").setProperty("fillColor","CYAN").getObject();
    galaxyMenuBar = (JMenuBar)addElement(new ControlMenuBar(),"galaxyMenuBar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyFrame").getObject();
    optionsMenu = (JMenu)addElement(new ControlMenu(),"optionsMenu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","galaxyMenuBar").setProperty("text","Galaxy Options").getObject();
    // Each check-box item is linked to a model boolean through its variable property. showv
    // controls velocityGroup, showrel controls solarFrame, showplot controls plottingFrame, and
    // showHV controls every high-velocity element. fixColor is only read and pushed through this
    // class; no element's visible or color property names it.
    showVelocity = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showVelocity").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","optionsMenu").setProperty("variable","showv").setProperty("text","Show Velocity Vectors").getObject();
    showRelative = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showRelative").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","optionsMenu").setProperty("variable","showrel").setProperty("text","Show Relative Motion Near Sun").getObject();
    showPlot = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showPlot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","optionsMenu").setProperty("variable","showplot").setProperty("text","Show Plot of Radial Velocity vs. Longitude").getObject();
    showHV = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showHV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","optionsMenu").setProperty("variable","showHV").setProperty("text","Show 'High-Velocity' Stars").getObject();
    fixColor = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"fixColor").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","optionsMenu").setProperty("variable","fixColor").setProperty("text","Keep Colors Fixed").getObject();
    // Layout of the controls at the bottom of the main frame: bottomPanel sits south of the
    // drawing. Inside it, buttonsPanel is on top, with the playback buttons on the west and the
    // star-count field on the east, and sliderPanel in the center stacks the rmin row over the
    // rmax row.
    bottomPanel = (JPanel)addElement(new ControlPanel(),"bottomPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","galaxyFrame").setProperty("layout","border").getObject();
    buttonsPanel = (JPanel)addElement(new ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","bottomPanel").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    buttonPanel = (JPanel)addElement(new ControlPanel(),"buttonPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","buttonsPanel").setProperty("layout","hbox").getObject();
    // A two-state button bound to _isPaused. Clicking it runs the actionOn or actionOff model
    // method, depending on its current state, and shows the play image in one state and the pause
    // image in the other.
    playPauseButton = (JButton)addElement(new ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","buttonPanel").setProperty("variable","_isPaused").setProperty("tooltip","Play or pause the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif").setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    // The step, reset and init buttons carry no variable. Each only calls its own _model method
    // through the _model target registered in the constructor.
    stepButton = (JButton)addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip","Advance the simulation by one time step.").getObject();
    resetButton = (JButton)addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip","Reset the simulation to its initial state.").getObject();
    nstarsPanel = (JPanel)addElement(new ControlPanel(),"nstarsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","buttonsPanel").setProperty("layout","border").setProperty("border","1").setProperty("borderType","LOWERED_BEVEL").getObject();
    nstLabel = (JLabel)addElement(new ControlLabel(),"nstLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","nstarsPanel").setProperty("text"," # of Stars: ").setProperty("tooltip","Number of stars to display (type in new value and hit Initialize button to change).").getObject();
    // Bound to nst, with format 0 so the count shows as a whole number, and 5 columns wide. Its
    // value property starts at 500, and reset sets it to 500 again.
    nstValue = (JTextField)addElement(new ControlParsedNumberField(),"nstValue").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","nstarsPanel").setProperty("variable","nst").setProperty("value","500").setProperty("format","0").setProperty("columns","5").setProperty("tooltip","Number of stars to display (type in new value and hit Initialize button to change).").getObject();
    // Per its tooltip, a new star count typed into nstValue is applied through this button's model
    // action.
    initButton = (JButton)addElement(new ControlButton(),"initButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","nstarsPanel").setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif").setProperty("action","_model._method_for_initButton_action()").setProperty("tooltip","Initialize simulation with new number of stars.").getObject();
    sliderPanel = (JPanel)addElement(new ControlPanel(),"sliderPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","bottomPanel").setProperty("layout","VBOX").setProperty("borderType","LOWERED_ETCHED").getObject();
    rminPanel = (JPanel)addElement(new ControlPanel(),"rminPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","sliderPanel").setProperty("layout","border").getObject();
    rminLabel = (JLabel)addElement(new ControlLabel(),"rminLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","rminPanel").setProperty("text"," r_min:   ").setProperty("foreground","green").setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.").getObject();
    // The slider's maximum is bound to rmax, so its range shrinks and grows with rmax. With rmax
    // at 0.5 the slider spans 0 to 0.5, and with rmax at 1.2 it spans 0 to 1.2. Its value property
    // starts at 0.
    rminSlider = (JSliderDouble)addElement(new ControlSlider(),"rminSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","rminPanel").setProperty("variable","rmin").setProperty("value","0").setProperty("minimum","0.0").setProperty("maximum","rmax").setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.").getObject();
    // The field and the slider in this row are both bound to rmin, so they show the same variable.
    rminValue = (JTextField)addElement(new ControlParsedNumberField(),"rminValue").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","rminPanel").setProperty("variable","rmin").setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.").getObject();
    rmaxPanel = (JPanel)addElement(new ControlPanel(),"rmaxPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","sliderPanel").setProperty("layout","border").getObject();
    rmaxLabel = (JLabel)addElement(new ControlLabel(),"rmaxLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","rmaxPanel").setProperty("text"," r_max:  ").setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.").getObject();
    // Unlike the rmin slider, this range is fixed at 0 to 1.2, with a starting value of 0.5. Per
    // the tooltips, both distances are in units of the sun's distance from the galactic center.
    rmaxSlider = (JSliderDouble)addElement(new ControlSlider(),"rmaxSlider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","rmaxPanel").setProperty("variable","rmax").setProperty("value","0.5").setProperty("minimum","0.0").setProperty("maximum","1.2").setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.").getObject();
    rmaxValue = (JTextField)addElement(new ControlParsedNumberField(),"rmaxValue").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","rmaxPanel").setProperty("variable","rmax").setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.").getObject();
    // This dialog is shown only while showrel is true, which is the variable written by the
    // showRelative item in the main frame's menu.
    solarFrame = (JDialog)addElement(new ControlDialog(),"solarFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Solar Neighborhood").setProperty("layout","border").setProperty("visible","showrel").setProperty("location","439,22").setProperty("size","349,324").getObject();
    // All four axis limits come from model methods, so the view follows the model instead of fixed
    // numbers. reset does not set these limits again; it restores only the literal properties.
    solarPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new ControlDrawingPanel(),"solarPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","solarFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_solarPanel_minimumX()%").setProperty("maximumX","%_model._method_for_solarPanel_maximumX()%").setProperty("minimumY","%_model._method_for_solarPanel_minimumY()%").setProperty("maximumY","%_model._method_for_solarPanel_maximumY()%").setProperty("square","true").setProperty("background","black").getObject();
    // relSun uses the same xsun, ysun position as the main sun, but its size comes from model
    // methods instead of the fixed 0.05, so it is scaled for this dialog's own limits.
    relSun = (org.opensourcephysics.drawing2d.ElementShape)addElement(new ControlShape2D(),"relSun").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarPanel").setProperty("x","xsun").setProperty("y","ysun").setProperty("sizeX","%_model._method_for_relSun_sizeX()%").setProperty("sizeY","%_model._method_for_relSun_sizeY()%").setProperty("lineColor","orange").setProperty("fillColor","orange").getObject();
    // Same x, y positions and count nst as the main star set, but always green. Visibility comes
    // from the per-star show array, so each star can be hidden one by one.
    relStars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"relStars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarPanel").setProperty("numberOfElements","nst").setProperty("x","x").setProperty("y","y").setProperty("sizeX","%_model._method_for_relStars_sizeX()%").setProperty("sizeY","%_model._method_for_relStars_sizeY()%").setProperty("visible","show").setProperty("lineColor","green").setProperty("fillColor","green").getObject();
    hvRelStars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"hvRelStars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarPanel").setProperty("numberOfElements","nhv").setProperty("x","hvx").setProperty("y","hvy").setProperty("sizeX","%_model._method_for_hvRelStars_sizeX()%").setProperty("sizeY","%_model._method_for_hvRelStars_sizeY()%").setProperty("visible","showHV").setProperty("lineColor","pink").setProperty("fillColor","pink").getObject();
    // This arrow starts at the sun. Its extent is computed by model methods rather than bound to
    // arrays.
    toGalacticCenter = (org.opensourcephysics.drawing2d.ElementArrow)addElement(new ControlArrow2D(),"toGalacticCenter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarPanel").setProperty("x","xsun").setProperty("y","ysun").setProperty("sizeX","%_model._method_for_toGalacticCenter_sizeX()%").setProperty("sizeY","%_model._method_for_toGalacticCenter_sizeY()%").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW").getObject();
    // The relative-velocity arrows are toggled together through showvrel, which the showVrel item
    // in createControl50 writes.
    relVelGroup = (org.opensourcephysics.drawing2d.Group)addElement(new ControlGroup2D(),"relVelGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarPanel").setProperty("visible","showvrel").getObject();
    // The arrow extents come from vrelx and vrely instead of vx and vy. Each arrow also follows
    // the per-star show array, so it is drawn only when both its group and its own entry are
    // visible.
    relVelocities = (org.opensourcephysics.drawing2d.Set)addElement(new ControlArrowSet2D(),"relVelocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","relVelGroup").setProperty("numberOfElements","nst").setProperty("x","x").setProperty("y","y").setProperty("sizeX","vrelx").setProperty("sizeY","vrely").setProperty("visible","show").setProperty("lineColor","magenta").setProperty("fillColor","magenta").getObject();
    // The high-velocity arrows take their extents from model methods, while the regular stars'
    // arrows use the vrelx and vrely arrays.
    hvVelocities = (org.opensourcephysics.drawing2d.Set)addElement(new ControlArrowSet2D(),"hvVelocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","relVelGroup").setProperty("numberOfElements","nhv").setProperty("x","hvx").setProperty("y","hvy").setProperty("sizeX","%_model._method_for_hvVelocities_sizeX()%").setProperty("sizeY","%_model._method_for_hvVelocities_sizeY()%").setProperty("visible","showHV").setProperty("lineColor","cyan").setProperty("fillColor","cyan").getObject();
    radVelGroup = (org.opensourcephysics.drawing2d.Group)addElement(new ControlGroup2D(),"radVelGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarPanel").setProperty("visible","showvrad").getObject();
    // The radial-velocity arrows for the regular stars take their extents from vradx and vrady and
    // their colors from the per-star vradc array. They sit in radVelGroup, whose visibility is
    // showvrad.
    vradStars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlArrowSet2D(),"vradStars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","radVelGroup").setProperty("numberOfElements","nst").setProperty("x","x").setProperty("y","y").setProperty("sizeX","vradx").setProperty("sizeY","vrady").setProperty("visible","show").setProperty("lineColor","vradc").setProperty("fillColor","vradc").getObject();
    // The high-velocity radial arrows use hvradx, hvrady and the color array hvradc, and they are
    // visible only while showHV is true.
    hvradStars = (org.opensourcephysics.drawing2d.Set)addElement(new ControlArrowSet2D(),"hvradStars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","radVelGroup").setProperty("numberOfElements","nhv").setProperty("x","hvx").setProperty("y","hvy").setProperty("sizeX","hvradx").setProperty("sizeY","hvrady").setProperty("visible","showHV").setProperty("lineColor","hvradc").setProperty("fillColor","hvradc").getObject();
    solarMenuBar = (JMenuBar)addElement(new ControlMenuBar(),"solarMenuBar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarFrame").getObject();
    // The rest of the tree is built in createControl50. That call happens inside createControl, so
    // it runs on the same thread and within the same invokeAndWait call.
    createControl50();
  }

  /**
   * createControl50 finishes the element tree: the solar dialog's menu, the plotting dialog with
   * its star points, the two curves, the four fixed-size data sets and the plot menu. Each
   * element's parent is again created before it.
   */
  private void createControl50() {
    solarMenu = (JMenu)addElement(new ControlMenu(),"solarMenu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarMenuBar").setProperty("text","Solar Neighborhood Options").getObject();
    showVrad = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showVrad").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarMenu").setProperty("variable","showvrad").setProperty("text","Show Radial Velocity Vectors").getObject();
    showVrel = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showVrel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","solarMenu").setProperty("variable","showvrel").setProperty("text","Show Relative Velocity Vectors").getObject();
    // This dialog is shown only while showplot is true. Its location and size are fixed in screen
    // pixels, like the other windows.
    plottingFrame = (JDialog)addElement(new ControlDialog(),"plottingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title","Radial Velocity Plot").setProperty("layout","border").setProperty("visible","showplot").setProperty("location","143,406").setProperty("size","500,305").getObject();
    // The x axis is fixed from 0 to 360 and labelled as longitude in degrees. The y limits come
    // from model methods, so the vertical scale follows the model.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D)addElement(new ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","plottingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","360").setProperty("minimumY","%_model._method_for_plottingPanel_minimumY()%").setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%").setProperty("titleX","Galactic Longitude (deg)").setProperty("titleY","Radial Velocity (km/s)").getObject();
    // Hiding starGroup through showStars hides both vradPoints and hvradPoints at once. The curves
    // and the four fixed-size data sets are parented directly to the panel, so showStars does not
    // affect them.
    starGroup = (org.opensourcephysics.drawing2d.Group)addElement(new ControlGroup2D(),"starGroup").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("visible","showStars").getObject();
    // Each star is plotted at x = lon and y = vrad. The width 3.6 is in x-axis units, which is one
    // hundredth of the 360-degree span. The height comes from a model method because the y axis
    // uses different units.
    vradPoints = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"vradPoints").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","starGroup").setProperty("numberOfElements","nst").setProperty("x","lon").setProperty("y","vrad").setProperty("sizeX","3.6").setProperty("sizeY","%_model._method_for_vradPoints_sizeY()%").setProperty("visible","show").setProperty("lineColor","vradc").setProperty("fillColor","vradc").getObject();
    hvradPoints = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"hvradPoints").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","starGroup").setProperty("numberOfElements","nhv").setProperty("x","hvlon").setProperty("y","hvrad").setProperty("sizeX","3.6").setProperty("sizeY","%_model._method_for_hvradPoints_sizeY()%").setProperty("visible","showHV").setProperty("lineColor","pink").setProperty("fillColor","pink").getObject();
    // t here is the curve's own parameter, swept from 0 to 360. It is used both as x and in the
    // formula, which also reads the model variables v, vscale, rmax and l0. At t = l0 every sine
    // is 0, so y = 0. At t - l0 = 45 with rmax = 0.5, the bracket is 1 + 0.5*4.243/8 - 14*0.25/96
    // ≈ 1.229, so y ≈ 0.461*v*vscale.
    rmaxCurve = (org.opensourcephysics.drawing2d.ElementPolygon)addElement(new ControlAnalyticCurve2D(),"rmaxCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("min","0").setProperty("max","360").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","0.75*v*vscale*rmax*(Math.sin(Math.PI*(t-l0)/90)+rmax*(7*Math.sin(Math.PI*(t-l0)/60)-Math.sin(Math.PI*(t-l0)/180))/8+(77*Math.sin(Math.PI*(t-l0)/45)-14*Math.sin(Math.PI*(t-l0)/90))*rmax*rmax/96)").setProperty("javaSyntax","true").setProperty("visible","curves").setProperty("lineColor","black").getObject();
    // This is the same formula with rmin in place of rmax. Every term is multiplied by rmin, so
    // with rmin at its starting slider value of 0 this curve lies flat on y = 0 across the whole 0
    // to 360 range.
    rminCurve = (org.opensourcephysics.drawing2d.ElementPolygon)addElement(new ControlAnalyticCurve2D(),"rminCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("min","0").setProperty("max","360").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","0.75*v*vscale*rmin*(Math.sin(Math.PI*(t-l0)/90)+rmin*(7*Math.sin(Math.PI*(t-l0)/60)-Math.sin(Math.PI*(t-l0)/180))/8+(77*Math.sin(Math.PI*(t-l0)/45)-14*Math.sin(Math.PI*(t-l0)/90))*rmin*rmin/96)").setProperty("javaSyntax","true").setProperty("visible","curves").setProperty("lineColor","green").getObject();
    // The element count is fixed at 33, not bound to a variable. x comes from cl and y from cv,
    // drawn as black rectangles. Visibility comes from a model method rather than from a boolean
    // variable.
    cepheidGroup2 = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"cepheidGroup2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","33").setProperty("x","cl").setProperty("y","cv").setProperty("sizeX","3.6").setProperty("sizeY","%_model._method_for_cepheidGroup2_sizeY()%").setProperty("visible","%_model._method_for_cepheidGroup2_visible()%").setProperty("style","RECTANGLE").setProperty("lineColor","black").setProperty("fillColor","black").getObject();
    cepheidGroup3 = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"cepheidGroup3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","36").setProperty("x","jl").setProperty("y","jv").setProperty("sizeX","3.6").setProperty("sizeY","%_model._method_for_cepheidGroup3_sizeY()%").setProperty("visible","%_model._method_for_cepheidGroup3_visible()%").setProperty("style","RECTANGLE").setProperty("lineColor","magenta").setProperty("fillColor","magenta").getObject();
    // The group-2 variant uses cln for x but shares cv for y with cepheidGroup2. The two sets
    // differ only in their x array and in the model method deciding their visibility.
    // cepheidGroup3new pairs with cepheidGroup3 in the same way, using jln and jv.
    cepheidGroup2new = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"cepheidGroup2new").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","33").setProperty("x","cln").setProperty("y","cv").setProperty("sizeX","3.6").setProperty("sizeY","%_model._method_for_cepheidGroup2new_sizeY()%").setProperty("visible","%_model._method_for_cepheidGroup2new_visible()%").setProperty("style","RECTANGLE").setProperty("lineColor","black").setProperty("fillColor","black").getObject();
    cepheidGroup3new = (org.opensourcephysics.drawing2d.Set)addElement(new ControlShapeSet2D(),"cepheidGroup3new").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","36").setProperty("x","jln").setProperty("y","jv").setProperty("sizeX","3.6").setProperty("sizeY","%_model._method_for_cepheidGroup3new_sizeY()%").setProperty("visible","%_model._method_for_cepheidGroup3new_visible()%").setProperty("style","RECTANGLE").setProperty("lineColor","magenta").setProperty("fillColor","magenta").getObject();
    plotMenuBar = (JMenuBar)addElement(new ControlMenuBar(),"plotMenuBar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingFrame").getObject();
    plotMenu = (JMenu)addElement(new ControlMenu(),"plotMenu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plotMenuBar").setProperty("text","Plot Options").getObject();
    // useold, curves, showStars, show2 and show3 are the booleans behind this menu. Of these,
    // curves is the visible property of both curves and showStars that of starGroup. The four data
    // sets take their visibility from model methods instead.
    useOld = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"useOld").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plotMenu").setProperty("variable","useold").setProperty("text","Use Old (Pre-1958) Longitude System").getObject();
    showCurves = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showCurves").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plotMenu").setProperty("variable","curves").setProperty("text","Show Max/Min Curves").getObject();
    showStars = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showStars").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plotMenu").setProperty("variable","showStars").setProperty("text","Show Star Data").getObject();
    showGroup2 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showGroup2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plotMenu").setProperty("variable","show2").setProperty("text","Show Joy's Group 2").getObject();
    showGroup3 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"showGroup3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plotMenu").setProperty("variable","show3").setProperty("text","Show Joy's Group 3").getObject();
  }

  /**
   * reset puts every literal property back to the value set in createControl, then clears every
   * block flag and finally calls the superclass reset. Properties bound to variables or computed
   * by model methods are left alone, so their values come from the model.
   */
  public void reset() {
    // Only the title and visibility are given again; location, size and the exit settings are not
    // set a second time.
    getElement("galaxyFrame").setProperty("title","Galaxy").setProperty("visible","true");
    getElement("galaxyPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-2").setProperty("maximumX","2").setProperty("minimumY","-2").setProperty("maximumY","2").setProperty("square","true").setProperty("background","black");
    // Only the fixed sizes are restored. The count, the position arrays and the colors of this set
    // are all bound to model variables, so reset does not touch them.
    getElement("stars").setProperty("sizeX","0.03").setProperty("sizeY","0.03");
    getElement("hvstars").setProperty("sizeX","0.03").setProperty("sizeY","0.03").setProperty("lineColor","pink").setProperty("fillColor","pink");
    getElement("velocityGroup");
    getElement("vstars");
    getElement("vsun").setProperty("lineColor","orange").setProperty("fillColor","orange");
    getElement("sun").setProperty("sizeX","0.05").setProperty("sizeY","0.05").setProperty("lineColor","orange").setProperty("fillColor","orange");
    getElement("galacticCenter").setProperty("x","0").setProperty("y","0").setProperty("sizeX","0.05").setProperty("sizeY","0.05").setProperty("lineColor","CYAN").setProperty("fillColor","CYAN");
    getElement("galaxyMenuBar");
    getElement("optionsMenu").setProperty("text","Galaxy Options");
    getElement("showVelocity").setProperty("text","Show Velocity Vectors");
    getElement("showRelative").setProperty("text","Show Relative Motion Near Sun");
    getElement("showPlot").setProperty("text","Show Plot of Radial Velocity vs. Longitude");
    getElement("showHV").setProperty("text","Show 'High-Velocity' Stars");
    getElement("fixColor").setProperty("text","Keep Colors Fixed");
    getElement("bottomPanel");
    getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonPanel");
    getElement("playPauseButton").setProperty("tooltip","Play or pause the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif").setProperty("tooltip","Advance the simulation by one time step.");
    getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset the simulation to its initial state.");
    getElement("nstarsPanel").setProperty("border","1").setProperty("borderType","LOWERED_BEVEL");
    getElement("nstLabel").setProperty("text"," # of Stars: ").setProperty("tooltip","Number of stars to display (type in new value and hit Initialize button to change).");
    // The field's value is set back to 500 and its format and column count are restored. The field
    // stays bound to nst.
    getElement("nstValue").setProperty("value","500").setProperty("format","0").setProperty("columns","5").setProperty("tooltip","Number of stars to display (type in new value and hit Initialize button to change).");
    getElement("initButton").setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif").setProperty("tooltip","Initialize simulation with new number of stars.");
    getElement("sliderPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("rminPanel");
    getElement("rminLabel").setProperty("text"," r_min:   ").setProperty("foreground","green").setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.");
    // The maximum is not restored here because it is bound to rmax. The rmax slider below does get
    // its fixed 0 to 1.2 range and its 0.5 value set again.
    getElement("rminSlider").setProperty("value","0").setProperty("minimum","0.0").setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.");
    getElement("rminValue").setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.");
    getElement("rmaxPanel");
    getElement("rmaxLabel").setProperty("text"," r_max:  ").setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.");
    getElement("rmaxSlider").setProperty("value","0.5").setProperty("minimum","0.0").setProperty("maximum","1.2").setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.");
    getElement("rmaxValue").setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.");
    getElement("solarFrame").setProperty("title","Solar Neighborhood");
    // The four axis limits are not listed here because they come from model methods.
    getElement("solarPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","black");
    getElement("relSun").setProperty("lineColor","orange").setProperty("fillColor","orange");
    getElement("relStars").setProperty("lineColor","green").setProperty("fillColor","green");
    getElement("hvRelStars").setProperty("lineColor","pink").setProperty("fillColor","pink");
    getElement("toGalacticCenter").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("relVelGroup");
    getElement("relVelocities").setProperty("lineColor","magenta").setProperty("fillColor","magenta");
    getElement("hvVelocities").setProperty("lineColor","cyan").setProperty("fillColor","cyan");
    getElement("radVelGroup");
    getElement("vradStars");
    getElement("hvradStars");
    getElement("solarMenuBar");
    getElement("solarMenu").setProperty("text","Solar Neighborhood Options");
    getElement("showVrad").setProperty("text","Show Radial Velocity Vectors");
    getElement("showVrel").setProperty("text","Show Relative Velocity Vectors");
    getElement("plottingFrame").setProperty("title","Radial Velocity Plot");
    // Only the fixed x range and the axis titles are set again; the y limits stay with their model
    // methods.
    getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","360").setProperty("titleX","Galactic Longitude (deg)").setProperty("titleY","Radial Velocity (km/s)");
    getElement("starGroup");
    getElement("vradPoints").setProperty("sizeX","3.6");
    getElement("hvradPoints").setProperty("sizeX","3.6").setProperty("lineColor","pink").setProperty("fillColor","pink");
    // The full formula string and the curve range are set again, so a curve whose formula was
    // changed at runtime returns to this form.
    getElement("rmaxCurve").setProperty("min","0").setProperty("max","360").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","0.75*v*vscale*rmax*(Math.sin(Math.PI*(t-l0)/90)+rmax*(7*Math.sin(Math.PI*(t-l0)/60)-Math.sin(Math.PI*(t-l0)/180))/8+(77*Math.sin(Math.PI*(t-l0)/45)-14*Math.sin(Math.PI*(t-l0)/90))*rmax*rmax/96)").setProperty("javaSyntax","true").setProperty("lineColor","black");
    getElement("rminCurve").setProperty("min","0").setProperty("max","360").setProperty("variable","t").setProperty("functionx","t").setProperty("functiony","0.75*v*vscale*rmin*(Math.sin(Math.PI*(t-l0)/90)+rmin*(7*Math.sin(Math.PI*(t-l0)/60)-Math.sin(Math.PI*(t-l0)/180))/8+(77*Math.sin(Math.PI*(t-l0)/45)-14*Math.sin(Math.PI*(t-l0)/90))*rmin*rmin/96)").setProperty("javaSyntax","true").setProperty("lineColor","green");
    // The fixed element counts of 33 and 36, the width, the rectangle style and the colors are
    // restored. The x and y arrays and the visibility methods stay as bound.
    getElement("cepheidGroup2").setProperty("numberOfElements","33").setProperty("sizeX","3.6").setProperty("style","RECTANGLE").setProperty("lineColor","black").setProperty("fillColor","black");
    getElement("cepheidGroup3").setProperty("numberOfElements","36").setProperty("sizeX","3.6").setProperty("style","RECTANGLE").setProperty("lineColor","magenta").setProperty("fillColor","magenta");
    getElement("cepheidGroup2new").setProperty("numberOfElements","33").setProperty("sizeX","3.6").setProperty("style","RECTANGLE").setProperty("lineColor","black").setProperty("fillColor","black");
    getElement("cepheidGroup3new").setProperty("numberOfElements","36").setProperty("sizeX","3.6").setProperty("style","RECTANGLE").setProperty("lineColor","magenta").setProperty("fillColor","magenta");
    getElement("plotMenuBar");
    getElement("plotMenu").setProperty("text","Plot Options");
    getElement("useOld").setProperty("text","Use Old (Pre-1958) Longitude System");
    getElement("showCurves").setProperty("text","Show Max/Min Curves");
    getElement("showStars").setProperty("text","Show Star Data");
    getElement("showGroup2").setProperty("text","Show Joy's Group 2");
    getElement("showGroup3").setProperty("text","Show Joy's Group 3");
    // Every flag is set back to true, undoing all earlier blockVariable calls, so the next
    // propagateValues pushes every model variable again.
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __xsun_canBeChanged__ = true;
    __ysun_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __vxsun_canBeChanged__ = true;
    __vysun_canBeChanged__ = true;
    __ang1_canBeChanged__ = true;
    __ang2_canBeChanged__ = true;
    __ang3_canBeChanged__ = true;
    __rmin_canBeChanged__ = true;
    __rmax_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __fmax_canBeChanged__ = true;
    __fmin_canBeChanged__ = true;
    __l0_canBeChanged__ = true;
    __vscale_canBeChanged__ = true;
    __nst_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __th_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __vrad_canBeChanged__ = true;
    __lon_canBeChanged__ = true;
    __vrelx_canBeChanged__ = true;
    __vrely_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __vradx_canBeChanged__ = true;
    __vrady_canBeChanged__ = true;
    __vradc_canBeChanged__ = true;
    __starc_canBeChanged__ = true;
    __nhv_canBeChanged__ = true;
    __hvx_canBeChanged__ = true;
    __hvy_canBeChanged__ = true;
    __hvr_canBeChanged__ = true;
    __hvth_canBeChanged__ = true;
    __hvradc_canBeChanged__ = true;
    __hvrad_canBeChanged__ = true;
    __hvradx_canBeChanged__ = true;
    __hvrady_canBeChanged__ = true;
    __hvlon_canBeChanged__ = true;
    __cl_canBeChanged__ = true;
    __cln_canBeChanged__ = true;
    __cv_canBeChanged__ = true;
    __jl_canBeChanged__ = true;
    __jln_canBeChanged__ = true;
    __jv_canBeChanged__ = true;
    __showvrad_canBeChanged__ = true;
    __showvrel_canBeChanged__ = true;
    __showv_canBeChanged__ = true;
    __curves_canBeChanged__ = true;
    __showrel_canBeChanged__ = true;
    __showplot_canBeChanged__ = true;
    __useold_canBeChanged__ = true;
    __show2_canBeChanged__ = true;
    __show3_canBeChanged__ = true;
    __showStars_canBeChanged__ = true;
    __showHV_canBeChanged__ = true;
    __fixColor_canBeChanged__ = true;
    // The superclass reset runs last, after the literal properties are back in place and all flags
    // are open again.
    super.reset();
  }

}
