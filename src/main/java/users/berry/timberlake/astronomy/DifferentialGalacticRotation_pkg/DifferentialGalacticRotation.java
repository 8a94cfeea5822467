/*
 * Simulates points orbiting a centre on circles and derives each one's line-of-sight velocity and
 * longitude as seen from a moving sun, for display by a view. A reset allocates the arrays and
 * sets the parameters. Three initialization steps then place nst stars and nhv fixed points at
 * random and load two fixed tables. Each evolution step advances t and moves the sun and stars,
 * and the constraint step recomputes relative and radial velocities, colours, visibility flags and
 * longitudes from those positions. All state sits in public fields read by the view, whose panel
 * bounds, sizes and visibility come from the _method_for_ accessors.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import java.awt.Color;

import javax.swing.JComponent;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public class DifferentialGalacticRotation extends Model {
  public DifferentialGalacticRotationSimulation _simulation = null;
  public DifferentialGalacticRotationView _view = null;
  public DifferentialGalacticRotation _model = this;

  /**
   * Shared by every instance. Maps a page name to one HtmlPageInfo per locale, filled by
   * _addHtmlPageInfo and read by _getHtmlPageClassInfo.
   */
  private static java.util.Map<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap = new java.util.HashMap<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>>();

  /**
   * Creates the set for a page on first use. An entry is added only when the locale string
   * resolves to a LocaleItem, so an unresolved locale still leaves an empty set for the page.
   */
  public static void _addHtmlPageInfo(String pageName, String  localeString, String  file, String  title) {
    java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> localeSet = __htmlPagesMap.get(pageName);
    if(localeSet==null) {
      localeSet = new java.util.HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
      __htmlPagesMap.put(pageName,localeSet);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeString);
    if(localeItem!=null) localeSet.add(new org.colos.ejs.library.utils.HtmlPageInfo(localeItem, file, title));
  }

  /**
   * Returns the entry whose locale equals the requested one as soon as it is found. Otherwise it
   * returns the entry marked as default, or null if the page is unknown or has neither. If several
   * entries are marked default, the last one met in the HashSet's iteration order wins.
   */
  public static org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem localeItem)  {
    java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> localeSet = __htmlPagesMap.get(pageName);
    if(localeSet==null) return null;
    org.colos.ejs.library.utils.HtmlPageInfo defaultItem = null;
    for(org.colos.ejs.library.utils.HtmlPageInfo item : localeSet) {
      if(item.getLocaleItem().isDefaultItem()) defaultItem = item;
      if(item.getLocaleItem().equals(localeItem)) return item;
    }
    return defaultItem;
  }

  public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem localeItem)  {
    return _getHtmlPageClassInfo(pageName,localeItem);
  }

  public static String _getEjsModel() {
    return "/users/example/author/astronomy/DifferentialGalacticRotation.ejs";
  }
  public static String _getModelDirectory() {
    return "users/example/author/astronomy/";
  }
  public static java.awt.Dimension _getEjsAppletDimension() {
    return new java.awt.Dimension(396, 473);
  }
  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> set = new java.util.HashSet<String>();
    set.add("/users/example/author/astronomy/DifferentialGalacticRotation/DifferentialGalacticRotationGalaxy.jpg");
    set.add("/users/example/author/astronomy/DifferentialGalacticRotation/DifferentialGalacticRotationSolar.jpg");
    return set;
  }
  /**
   * Scans the arguments for a look-and-feel name and a window-decoration switch, and applies them
   * only if a look-and-feel was given. It then registers the resource search path and sets the
   * library path and default screen. It always returns true.
   */
  public static boolean _common_initialization(String[] __theArgs) {
    String __lookAndFeel = null;
    boolean __decorateWindows = true;
    if(__theArgs!=null) {
      for(int i=0; i<__theArgs.length; i++) {
        if(__theArgs[i].equals("-_lookAndFeel")) __lookAndFeel = __theArgs[++i];
        else if(__theArgs[i].equals("-_decorateWindows"))   {__decorateWindows = true;}
        else if(__theArgs[i].equals("-_doNotDecorateWindows")) {__decorateWindows = false;}
      }
    }
    if(__lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(__decorateWindows, __lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/example/author/astronomy/");
    boolean __known = false;
    try {
      // A missing or unreadable osp_ejs property leaves __known false, so the library path is then
      // set by the fallback below instead.
      if(System.getProperty("osp_ejs")!=null) {__known=true; Simulation.setPathToLibrary("D:/Sample User/backup/EJS_4.3.5/bin/config/");}
    } catch (Exception _exc) {__known=false;}
    try {
      // Applied only when the screen property holds an integer. A missing or non-numeric value
      // throws and is ignored, leaving the default screen unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _exc) {}
    if(!__known) {
      Simulation.setPathToLibrary("D:/Sample User/backup/EJS_4.3.5/bin/config/");
    }
    return true;
  }
  public static void main(String[] __theArgs) {
    if(!_common_initialization(__theArgs)) {
      if(org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new DifferentialGalacticRotation(__theArgs);
  }
  /**
   * Builds a model whose view is attached to the given parent frame and returns its galaxyFrame
   * component for embedding, or null if initialization fails.
   */
  public static JComponent getModelPane(String []__theArgs, javax.swing.JFrame parent) {
    if(!_common_initialization(__theArgs)) return null;
    Model model = new DifferentialGalacticRotation("galaxyFrame", parent, null, null, __theArgs, true);
    return (JComponent) model._getView().getComponent("galaxyFrame");
  }

  public DifferentialGalacticRotation() {
    this(null,null,null,null,null,false);
  }

  public DifferentialGalacticRotation(String[] __theArgs) {
    this(null,null,null,null,__theArgs,true);
  }
  public DifferentialGalacticRotation(String _className, java.awt.Frame _frame, java.net.URL _url, org.colos.ejs.library.LauncherApplet _applet, String[] __theArgs, boolean _invisible) {
    __theArguments = __theArgs; __theApplet = _applet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if(nf instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)nf).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat)nf).setDecimalFormatSymbols(symbols);
    }
    // The simulation is given this model and creates the view. The view is fetched only
    // afterwards, and the arguments are processed once both exist.
    _simulation = new DifferentialGalacticRotationSimulation(this, _className, _frame, _url, _invisible);
    _view = (DifferentialGalacticRotationView) _simulation.getView();
    _simulation.processArguments(__theArgs);
  }

  public String _getClassEjsModel() { return _getEjsModel(); }
  public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }

  /**
   * One model step is taken per display refresh.
   */
  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * The arrays are reallocated here with lengths taken from nst and nhv, and every loop in the
   * model runs to those counts. A larger nst typed in later makes _constraints1 grow the star
   * arrays; any change to nhv needs this reset before the next initialization or step. The 33 and
   * 36 sizes match the fixed loops in _initialization2 and _initialization3.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_initialization3 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    t = 0.0;
    dt = 0.003;
    xsun = 1.0;
    ysun = 0.0;
    v = 0.1;
    rmin = 0.2;
    rmax = 0.5;
    vscale = 2960.0;
    nst = 5000;
    r = new double[nst];
    th = new double[nst];
    x = new double[nst];
    y = new double[nst];
    vx = new double[nst];
    vy = new double[nst];
    vrad = new double[nst];
    lon = new double[nst];
    vrelx = new double[nst];
    vrely = new double[nst];
    show = new boolean[nst];
    vradx = new double[nst];
    vrady = new double[nst];
    vradc = new java.awt.Color[nst];
    starc = new java.awt.Color[nst];
    nhv = 100;
    hvx = new double[nhv];
    hvy = new double[nhv];
    hvradc = new java.awt.Color[nhv];
    hvrad = new double[nhv];
    hvradx = new double[nhv];
    hvrady = new double[nhv];
    hvlon = new double[nhv];
    cl = new double[33];
    cln = new double[33];
    cv = new double[33];
    jl = new double[36];
    jln = new double[36];
    jv = new double[36];
    showvrad = false;
    showvrel = false;
    showv = false;
    curves = false;
    showrel = false;
    showplot = false;
    useold = false;
    show2 = false;
    show3 = false;
    showStars = true;
    showHV = false;
    fixColor = false;
  }
  public void _initializeSolvers() {
  }

  /**
   * Runs the enabled initialization pages in order: stars and sun first, then the two tables. Any
   * page can set __shouldBreak to stop the later ones and the solver setup.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if(_isEnabled_initialization1) _initialization1();
    if(__shouldBreak) return;
    if(_isEnabled_initialization2) _initialization2();
    if(__shouldBreak) return;
    if(_isEnabled_initialization3) _initialization3();
    if(__shouldBreak) return;
    _initializeSolvers();
  }
  public void _automaticResetSolvers() { }
  public void _resetSolvers() { }

  public void _stepModel() {
    __shouldBreak = false;
    if(_isEnabled_evolution1) _evolution1();
    if(__shouldBreak) return;
  }

  public void _updateModel() {
    __shouldBreak = false;
    if(_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  }
  /**
   * After this the arrays are null, so _resetModel must reallocate them before the model is
   * initialized or stepped again.
   */
  public void _freeMemory() {
    r = null;
    th = null;
    x = null;
    y = null;
    vx = null;
    vy = null;
    vrad = null;
    lon = null;
    vrelx = null;
    vrely = null;
    show = null;
    vradx = null;
    vrady = null;
    vradc = null;
    starc = null;
    hvx = null;
    hvy = null;
    hvradc = null;
    hvrad = null;
    hvradx = null;
    hvrady = null;
    hvlon = null;
    cl = null;
    cln = null;
    cv = null;
    jl = null;
    jln = null;
    jv = null;
    System.gc();
  }
  public double t = 0.0;
  public double dt = 0.003;
  public double xsun = 1.0;
  public double ysun = 0.0;
  public double v = 0.1;
  public double vxsun;
  public double vysun;
  public double ang1;
  public double ang2;
  public double ang3;
  public double rmin = 0.2;
  public double rmax = 0.5;
  public double d;
  /**
   * fmax and fmin are not read by any code in this class.
   */
  public String fmax = "";
  public String fmin = "";
  public double l0;
  public double vscale = 2960.0;
  public int nst = 5000;
  public double[] r;
  public double[] th;
  public double[] x;
  public double[] y;
  public double[] vx;
  public double[] vy;
  public double[] vrad;
  public double[] lon;
  public double[] vrelx;
  public double[] vrely;
  public boolean[] show;
  public double[] vradx;
  public double[] vrady;
  public java.awt.Color[] vradc;
  public java.awt.Color[] starc;
  public int nhv = 100;
  public double[] hvx;
  public double[] hvy;
  public double hvr;
  public double hvth;
  public java.awt.Color[] hvradc;
  public double[] hvrad;
  public double[] hvradx;
  public double[] hvrady;
  public double[] hvlon;
  public double[] cl;
  public double[] cln;
  public double[] cv;
  public double[] jl;
  public double[] jln;
  public double[] jv;
  public boolean showvrad = false;
  public boolean showvrel = false;
  public boolean showv = false;
  public boolean curves = false;
  public boolean showrel = false;
  public boolean showplot = false;
  public boolean useold = false;
  public boolean show2 = false;
  public boolean show3 = false;
  public boolean showStars = true;
  public boolean showHV = false;
  public boolean fixColor = false;
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_initialization3 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  /**
   * Each known page name switches one step on or off, and an unknown name only prints a warning.
   * All flags return to true on _resetModel.
   */
  public void _setPageEnabled(String _pageName, boolean _enable) {
    boolean found = false;
    if("DGRinit".equals(_pageName)) {found = true; _isEnabled_initialization1 = _enable;}
    if("JoyCepheidsGroup2".equals(_pageName)) {found = true; _isEnabled_initialization2 = _enable;}
    if("JoyCepheidsGroup3".equals(_pageName)) {found = true; _isEnabled_initialization3 = _enable;}
    if("DGRevolution".equals(_pageName)) {found = true; _isEnabled_evolution1 = _enable;}
    if("DGRrelations".equals(_pageName)) {found = true; _isEnabled_constraints1 = _enable;}
    if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
  }
  /**
   * Restarts time and puts the sun at (1,0) moving at (0,-v), which equals _evolution1's formulas
   * at t=0.
   */
  public void _initialization1() {
      t=0;

    xsun = 1;ysun = 0;
    vxsun = 0;vysun = -v;

    for (int i = 0;i<nst;i++){
     // With s = sqrt(random) in [0,1), r = 0.2 + 1.6s lies in [0.2, 1.8), and its density rises
     // linearly from the inner radius outward.
     r[i] = 0.2+ 1.6*Math.sqrt(Math.random());
     th[i] = 2*Math.PI*Math.random();
     // Same position and velocity formulas as _evolution1, evaluated at t=0. Angular speed is
     // 1/sqrt(r) clockwise, and the velocity is tangent with magnitude v/sqrt(r).
     x[i] = r[i]*Math.cos(-t/Math.sqrt(r[i])+th[i]);
     y[i] = r[i]*Math.sin(-t/Math.sqrt(r[i])+th[i]);
     vx[i] = v*Math.sin(-t/Math.sqrt(r[i])+th[i])/Math.sqrt(r[i]);
     vy[i] = -v*Math.cos(-t/Math.sqrt(r[i])+th[i])/Math.sqrt(r[i]);
    }

    // Fixed points use the same radial distribution. Only positions are set, and _evolution1 never
    // moves them, so they stay where they were placed.
    for (int i = 0;i<nhv;i++){
     hvr = 0.2+ 1.6*Math.sqrt(Math.random());
     hvth = 2*Math.PI*Math.random();
     hvx[i] = hvr*Math.cos(-t/Math.sqrt(hvr)+hvth);
     hvy[i] = hvr*Math.sin(-t/Math.sqrt(hvr)+hvth);
    }

  }
  public void _initialization2() {
    cl[0] =3.7;cl[1] =22.9;cl[2] =23.8;cl[3] =53.3;
    cl[4] =59.4;cl[5] =60.9;cl[6] =66.5;cl[7] =73.4;
    cl[8] =73.5;cl[9] =74.2;cl[10] =74.4;cl[11] =77.4;
    cl[12] =86.0;cl[13] =90.5;cl[14] =112.5;cl[15] =113.5;
    cl[16] =130.3;cl[17] =132.4;cl[18] =133.5;cl[19] =134.4;
    cl[20] =134.4;cl[21] =158.0;cl[22] =160.8;cl[23] =160.9;
    cl[24] =164.3;cl[25] =171.3;cl[26] =171.4;cl[27] =193.7;
    cl[28] =220.1;cl[29] =222.0;cl[30] =324.2;cl[31] =339.8;
    cl[32] =346.7;

    // Shifts each table value by 35 and wraps it into [0,360). For example, 339.8 becomes 374.8 -
    // 360 = 14.8.
    for (int i = 0;i<33;i++){
      ang1 = cl[i]+35;
      cln[i] = ang1 -360*Math.floor(ang1/360);
    }

   cv[0] =17.2;cv[1] =15;cv[2] =7;cv[3] =-1.2;
   cv[4] =-2.8;cv[5] =-6.3;cv[6] =-5.1;cv[7] =-23.6;
   cv[8] =-13.6;cv[9] =-8.9;cv[10] =-15.4;cv[11] =-27.5;
   cv[12] =-35.1;cv[13] =-35.4;cv[14] =-25.1;cv[15] =-34.7;
   cv[16] =-15.3;cv[17] =-8;cv[18] =-27.8;cv[19] =2.2;
   cv[20] =5.9;cv[21] =1.8;cv[22] =-13.8;cv[23] =23.1;
   cv[24] =27.3;cv[25] =15.8;cv[26] =10.2;cv[27] =19.1;
   cv[28] =1.2;cv[29] =6.8;cv[30] =-8.2;cv[31] =2.3;
   cv[32] =21.8;

  }
  public void _initialization3() {
    jl[0] =1.9;jl[1] =3.3;jl[2] =6.3;jl[3] =14.7;
    jl[4] =25.5;jl[5] =31.7;jl[6] =38.7;jl[7] =38.8;
    jl[8] =50;jl[9] =50.7;jl[10] =52.1;jl[11] =82.1;
    jl[12] =83.1;jl[13] =84.5;jl[14] =92.4;jl[15] =93.0;
    jl[16] =96.8;jl[17] =97.3;jl[18] =98.1;jl[19] =100.7;
    jl[20] =102.5;jl[21] =121.8;jl[22] =150.0;jl[23] =152.4;
    jl[24] =155.4;jl[25] =165.7;jl[26] =183.2;jl[27] =189.4;
    jl[28] =196.8;jl[29] =203.8;jl[30] =205.1;jl[31] =209.2;
    jl[32] =209.5;jl[33] =209.6;jl[34] =213.9;jl[35] =354.5;


    // Same +35 shift and wrap as for cl. For example, 354.5 gives 389.5 - 360 = 29.5.
    for (int i = 0;i<36;i++){
      ang1 = jl[i]+35;
      jln[i] = ang1 - 360*Math.floor(ang1/360);
    }

   jv[0] =28.7;jv[1] =26.8;jv[2] =25.6;jv[3] =-10.4;
   jv[4] =41.8;jv[5] =15.9;jv[6] =4.9;jv[7] =7;
   jv[8] =-2.4;jv[9] =5.3;jv[10] =-.4;jv[11] =-15.5;
   jv[12] =-61.3;jv[13] =-62.1;jv[14] =-52.2;jv[15] =-34.4;
   jv[16] =-58.4;jv[17] =-39.1;jv[18] =-46.2;jv[19] =-29.5;
   jv[20] =-39.3;jv[21] =-28.6;jv[22] =-.5;jv[23] =-2;
   jv[24] =-6.3;jv[25] =.2;jv[26] =46.7;jv[27] =22.2;
   jv[28] =48;jv[29] =42.7;jv[30] =68.5;jv[31] =30.4;
   jv[32] =25.9;jv[33] =49;jv[34] =22.8;jv[35] =45.9;



  }
  /**
   * The sun moves clockwise on the unit circle at angular rate 1, matching the star formula with
   * r=1 and th=0. Its velocity is (-v sin t, -v cos t), which has length v. Stars with r<1 have
   * angular speed 1/sqrt(r), which is faster than the sun, and stars with r>1 are slower.
   */
  public void _evolution1() {
    t= t+dt;
    xsun = Math.cos(t);ysun = -Math.sin(t);
    vxsun = -v*Math.sin(t);vysun= -v*Math.cos(t);

    for (int i = 0;i<nst;i++){

     x[i] = r[i]*Math.cos(-t/Math.sqrt(r[i])+th[i]);
     y[i] = r[i]*Math.sin(-t/Math.sqrt(r[i])+th[i]);
     vx[i] = v*Math.sin(-t/Math.sqrt(r[i])+th[i])/Math.sqrt(r[i]);
     vy[i] = -v*Math.cos(-t/Math.sqrt(r[i])+th[i])/Math.sqrt(r[i]);

    }

  }
  public void _constraints1() {

    // 325 is 360 - 35, so with useold the computed longitudes are shifted by -35 modulo 360. That
    // is the opposite of the +35 added to cln and jln.
    if(useold)l0 =325;
    else l0 = 0;

    // More stars than the arrays hold: they grow to nst, keeping the stars they had, and the new
    // ones are placed at the next Initialize.
    if(nst>r.length){
    r = java.util.Arrays.copyOf(r,nst);th = java.util.Arrays.copyOf(th,nst);
    x = java.util.Arrays.copyOf(x,nst);y = java.util.Arrays.copyOf(y,nst);
    vx = java.util.Arrays.copyOf(vx,nst);vy = java.util.Arrays.copyOf(vy,nst);
    vrad = java.util.Arrays.copyOf(vrad,nst);lon = java.util.Arrays.copyOf(lon,nst);
    vrelx = java.util.Arrays.copyOf(vrelx,nst);vrely = java.util.Arrays.copyOf(vrely,nst);
    show = java.util.Arrays.copyOf(show,nst);vradx = java.util.Arrays.copyOf(vradx,nst);
    vrady = java.util.Arrays.copyOf(vrady,nst);vradc = java.util.Arrays.copyOf(vradc,nst);
    starc = java.util.Arrays.copyOf(starc,nst);
    }


    for (int i = 0;i<nst;i++){

    // Velocity relative to the sun, projected onto the sun-to-star direction and multiplied by
    // vscale. Positive means the distance is growing. For a star moving exactly with the sun, vrel
    // is zero and vrad is zero.
    vrelx[i] = vx[i]-vxsun;
    vrely[i] = vy[i]-vysun;
    d = Math.sqrt((x[i]-xsun)*(x[i]-xsun)+(y[i]-ysun)*(y[i]-ysun));
    vrad[i]= vscale*(vrelx[i]*(x[i]-xsun)+vrely[i]*(y[i]-ysun))/d;
    // A vector of length |vrad|/vscale along the line of sight, pointing away from the sun when
    // vrad>0 and toward it otherwise.
    vradx[i] = vrad[i]*(x[i]-xsun)/(d*vscale);
    vrady[i] = vrad[i]*(y[i]-ysun)/(d*vscale);

    // Red for positive radial velocity and blue otherwise. Exactly zero counts as blue.
    if(vrad[i]>0)vradc[i] = new Color(255,0,0,255);
    else vradc[i] = new Color(0,0,255,255);

    // galactic longitude seen from the sun, wrapped into [0,360)
    ang1 = Math.atan2((y[i]-ysun),(x[i]-xsun));
    // The sun's own direction from the centre is subtracted, so longitude is measured relative to
    // the sun-centre line. For example, a star at the centre with the sun at (1,0) gives ang1=π
    // and ang2=0, so ang3 = l0-180+180 = l0, giving longitude 0 when useold is false. A result of
    // -90 wraps to -90 - 360*floor(-0.25) = 270.
    ang2 = Math.atan2(ysun,xsun);
    ang3 = l0-180 +180*(ang1-ang2)/Math.PI;
    lon[i] = ang3 -360*Math.floor(ang3/360);

    // Both branches set show from the strict window rmin<d<rmax. Only this branch also recolours
    // stars, so while fixColor is true each star keeps the colour it had when fixColor was
    // switched on.
    if (!fixColor){

    if (d>rmin && d<rmax){
    show[i] = true;
    starc[i] = new Color(0,255,0,255);
    }
    else{
    show[i] = false;
    starc[i] = new Color(255,255,255,255);
    }

    }

    if (fixColor){

    if (d>rmin && d<rmax){
    show[i] = true;
    }
    else{
    show[i] = false;
    }

    }

    }
    // The fixed points do not move, so their velocity relative to the sun is -vsun and their
    // radial velocity comes from the sun's motion alone. The colour and longitude rules are the
    // same as for the stars.
    for (int i = 0;i<nhv;i++){
    d = Math.sqrt((hvx[i]-xsun)*(hvx[i]-xsun)+(hvy[i]-ysun)*(hvy[i]-ysun));
    hvrad[i]= vscale*(-vxsun*(hvx[i]-xsun)-vysun*(hvy[i]-ysun))/d;
    hvradx[i] = hvrad[i]*(hvx[i]-xsun)/(d*vscale);
    hvrady[i] = hvrad[i]*(hvy[i]-ysun)/(d*vscale);
    if(hvrad[i]>0)hvradc[i] = new Color(255,0,0,255);
    else hvradc[i] = new Color(0,0,255,255);
    ang1 = Math.atan2((hvy[i]-ysun),(hvx[i]-xsun));
    ang2 = Math.atan2(ysun,xsun);
    ang3 = l0-180 +180*(ang1-ang2)/Math.PI;
    hvlon[i] = ang3 -360*Math.floor(ang3/360);
    }

  }
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }
  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }
  public void _method_for_stepButton_action() {
    _step();
  }
  public void _method_for_resetButton_action() {
    _reset();
  }
  public void _method_for_initButton_action() {
    _initialize();
  }
  /**
   * The solar panel is centred on the sun with half-width rmax, so it spans exactly the largest
   * distance at which show can be true.
   */
  public double _method_for_solarPanel_minimumX() {
    return (  xsun -rmax);
  }

  public double _method_for_solarPanel_maximumX() {
    return (  xsun +rmax);
  }

  public double _method_for_solarPanel_minimumY() {
    return (  ysun -rmax);
  }

  public double _method_for_solarPanel_maximumY() {
    return (  ysun +rmax);
  }

  public double _method_for_relSun_sizeX() {
    return (  0.03*rmax);
  }

  public double _method_for_relSun_sizeY() {
    return (  0.03*rmax);
  }

  public double _method_for_relStars_sizeX() {
    return (  0.02*rmax);
  }

  public double _method_for_relStars_sizeY() {
    return (  0.02*rmax);
  }

  public double _method_for_hvRelStars_sizeX() {
    return (  0.02*rmax);
  }

  public double _method_for_hvRelStars_sizeY() {
    return (  0.02*rmax);
  }

  /**
   * The sun always sits on the unit circle, so this vector points from the sun to the centre with
   * length rmax. At t=0 it is (-0.5, 0) with the default rmax.
   */
  public double _method_for_toGalacticCenter_sizeX() {
    return (  -xsun*rmax);
  }

  public double _method_for_toGalacticCenter_sizeY() {
    return (  -ysun*rmax);
  }

  /**
   * The fixed points' velocity relative to the sun, which is the negative of the sun's velocity.
   */
  public double _method_for_hvVelocities_sizeX() {
    return (  -vxsun);
  }

  public double _method_for_hvVelocities_sizeY() {
    return (  -vysun);
  }

  /**
   * With the defaults, v*rmax*vscale = 0.1*0.5*2960 = 148, so the plot spans -148 to 148.
   */
  public double _method_for_plottingPanel_minimumY() {
    return (  -v*rmax*vscale);
  }

  public double _method_for_plottingPanel_maximumY() {
    return (  v*rmax*vscale);
  }

  /**
   * The marker height is 2% of the plot's half-range: 0.02*148 = 2.96 with the defaults.
   */
  public double _method_for_vradPoints_sizeY() {
    return (  0.02*v*vscale*rmax);
  }

  public double _method_for_hvradPoints_sizeY() {
    return (  0.02*v*vscale*rmax);
  }

  public double _method_for_cepheidGroup2_sizeY() {
    return (  0.02*v*vscale*rmax);
  }

  /**
   * The two groups each have an old and a new element. useold decides which one of each pair
   * shows, and show2 or show3 must also be on.
   */
  public boolean _method_for_cepheidGroup2_visible() {
    return (  show2&&useold);
  }

  public double _method_for_cepheidGroup3_sizeY() {
    return (  0.02*v*vscale*rmax);
  }

  public boolean _method_for_cepheidGroup3_visible() {
    return (  show3&&useold);
  }

  public double _method_for_cepheidGroup2new_sizeY() {
    return (  0.02*v*vscale*rmax);
  }

  public boolean _method_for_cepheidGroup2new_visible() {
    return (  show2&&!useold);
  }

  public double _method_for_cepheidGroup3new_sizeY() {
    return (  0.02*v*vscale*rmax);
  }

  public boolean _method_for_cepheidGroup3new_visible() {
    return (  show3&&!useold);
  }
  static{
    org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
    __translatorUtil = new TranslatorUtil();
  }
}
