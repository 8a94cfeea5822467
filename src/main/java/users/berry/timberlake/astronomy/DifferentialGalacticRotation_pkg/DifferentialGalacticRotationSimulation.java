/*
 * Builds the simulation that ties the galactic rotation model to its view, then sets its timing,
 * autoplay and localized interface texts. The constructor links the model to this simulation
 * before the view is created, so the view can be built around an already-linked pair. Three
 * windows are reported to the framework, with the galaxy window as the main one. When launched
 * from an applet, an optional Moodle connection is opened after the base class's emersion setup
 * returns an applet.
 */
package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Connects the model and the view of the simulation and sets
 * the localized texts of the view elements.
 */
class DifferentialGalacticRotationSimulation extends Simulation {

  /**
   * Constructor
   *
   * @param _model Model
   */
  public DifferentialGalacticRotationSimulation(
      DifferentialGalacticRotation _model, String _viewclass, Frame _frame,
      URL _codebase, boolean _loadParameters ) {
    // Reads the system property "osp_ejs"; only the exact string "true" marks the run as under
    // EjS, and any exception (such as a SecurityException when property access is denied) falls
    // back to false.
    super();
    videoUtil = new VideoUtilClass();
    try {
        setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception e) { setUnderEjs(false); }
    // end of basic initializations
    setCodebase(_codebase);
    setModel(_model);
    // The back-link is set before the view is constructed, so code reached through the view
    // constructor can already find this simulation through the model.
    _model._simulation = this;
    setView(_model._view = new DifferentialGalacticRotationView(this, _viewclass, _frame));
    // Only when the model runs as an applet does the applet capture the "galaxyFrame" window, the
    // same name returned by getMainWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"galaxyFrame");
    // Twenty frames per second gives about 50 ms between display updates; how many model steps run
    // per update comes from the model's preference on the next line.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off and exactly one reset; they differ only in whether
    // autoplay is switched off before or after that reset.
    if ( _loadParameters ) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    // An applet "locale" parameter takes priority; without an applet or that parameter, the
    // simulation's current locale item is reapplied instead.
    if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
    	setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);
  }

  /**
   * A new list is built on each call, naming the same three frames that setViewLocale titles and
   * sizes.
   */
  public List<String> getWindowsList() {
      List<String> windowsList = new ArrayList<String>();
      windowsList.add("galaxyFrame");
      windowsList.add("solarFrame");
      windowsList.add("plottingFrame");
      return windowsList;
  }

  /**
   * Must match one of the names in getWindowsList; the applet also captures this window in the
   * constructor.
   */
  public String getMainWindow( ) {
      return "galaxyFrame";
  }

  // Applies the texts, sizes, images and tooltips of the view elements
  protected void setViewLocale() {
    // Sizes are given as a comma-separated width and height string, here 396 wide by 427 high.
    getView().getElement("galaxyFrame")
        .setProperty("title","Galaxy")
        .setProperty("size","396,427")
    ;
    // Elements looked up without a following setProperty get no text, tooltip or image from this
    // method.
    getView().getElement("galaxyPanel");
    getView().getElement("stars");
    getView().getElement("hvstars");
    getView().getElement("velocityGroup");
    getView().getElement("vstars");
    getView().getElement("vsun");
    getView().getElement("sun");
    getView().getElement("galacticCenter");
    getView().getElement("galaxyMenuBar");
    getView().getElement("optionsMenu")
        .setProperty("text","Galaxy Options")
    ;
    getView().getElement("showVelocity")
        .setProperty("text","Show Velocity Vectors")
    ;
    getView().getElement("showRelative")
        .setProperty("text","Show Relative Motion Near Sun")
    ;
    getView().getElement("showPlot")
        .setProperty("text","Show Plot of Radial Velocity vs. Longitude")
    ;
    getView().getElement("showHV")
        .setProperty("text","Show 'High-Velocity' Stars")
    ;
    getView().getElement("fixColor")
        .setProperty("text","Keep Colors Fixed")
    ;
    getView().getElement("bottomPanel");
    getView().getElement("buttonsPanel");
    getView().getElement("buttonPanel");
    // The button shows the play image in its "on" state and the pause image in its "off" state, so
    // one control toggles both actions.
    getView().getElement("playPauseButton")
        .setProperty("tooltip","Play or pause the simulation.")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
    ;
    getView().getElement("stepButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
        .setProperty("tooltip","Advance the simulation by one time step.")
    ;
    getView().getElement("resetButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
        .setProperty("tooltip","Reset the simulation to its initial state.")
    ;
    getView().getElement("nstarsPanel");
    getView().getElement("nstLabel")
        .setProperty("text"," # of Stars: ")
        .setProperty("tooltip","Number of stars to display (type in new value and hit Initialize button to change).")
    ;
    // The "0" decimal pattern shows the star count with no fraction digits, so a value of 150.0
    // appears as 150.
    getView().getElement("nstValue")
        .setProperty("format","0")
        .setProperty("tooltip","Number of stars to display (type in new value and hit Initialize button to change).")
    ;
    getView().getElement("initButton")
        .setProperty("image","/org/opensourcephysics/resources/controls/images/initial.gif")
        .setProperty("tooltip","Initialize simulation with new number of stars.")
    ;
    getView().getElement("sliderPanel");
    getView().getElement("rminPanel");
    // The r_min and r_max label, slider and value share one tooltip each, stating the unit as the
    // sun's distance from the galactic center.
    getView().getElement("rminLabel")
        .setProperty("text"," r_min:   ")
        .setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.")
    ;
    getView().getElement("rminSlider")
        .setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.")
    ;
    getView().getElement("rminValue")
        .setProperty("tooltip","Minimum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.")
    ;
    getView().getElement("rmaxPanel");
    getView().getElement("rmaxLabel")
        .setProperty("text"," r_max:  ")
        .setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.")
    ;
    getView().getElement("rmaxSlider")
        .setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.")
    ;
    getView().getElement("rmaxValue")
        .setProperty("tooltip","Maximum distance for stars shown in Solar Neighborhood frame.  Unit is the distance of the sun from the galactic center.")
    ;
    getView().getElement("solarFrame")
        .setProperty("title","Solar Neighborhood")
        .setProperty("size","349,324")
    ;
    getView().getElement("solarPanel");
    getView().getElement("relSun");
    getView().getElement("relStars");
    getView().getElement("hvRelStars");
    getView().getElement("toGalacticCenter");
    getView().getElement("relVelGroup");
    getView().getElement("relVelocities");
    getView().getElement("hvVelocities");
    getView().getElement("radVelGroup");
    getView().getElement("vradStars");
    getView().getElement("hvradStars");
    getView().getElement("solarMenuBar");
    getView().getElement("solarMenu")
        .setProperty("text","Solar Neighborhood Options")
    ;
    getView().getElement("showVrad")
        .setProperty("text","Show Radial Velocity Vectors")
    ;
    getView().getElement("showVrel")
        .setProperty("text","Show Relative Velocity Vectors")
    ;
    getView().getElement("plottingFrame")
        .setProperty("title","Radial Velocity Plot")
        .setProperty("size","500,305")
    ;
    // The axis titles fix the units of the plotted data as degrees of galactic longitude against
    // radial velocity in km/s.
    getView().getElement("plottingPanel")
        .setProperty("titleX","Galactic Longitude (deg)")
        .setProperty("titleY","Radial Velocity (km/s)")
    ;
    getView().getElement("starGroup");
    getView().getElement("vradPoints");
    getView().getElement("hvradPoints");
    getView().getElement("rmaxCurve");
    getView().getElement("rminCurve");
    getView().getElement("cepheidGroup2");
    getView().getElement("cepheidGroup3");
    getView().getElement("cepheidGroup2new");
    getView().getElement("cepheidGroup3new");
    getView().getElement("plotMenuBar");
    getView().getElement("plotMenu")
        .setProperty("text","Plot Options")
    ;
    getView().getElement("useOld")
        .setProperty("text","Use Old (Pre-1958) Longitude System")
    ;
    getView().getElement("showCurves")
        .setProperty("text","Show Max/Min Curves")
    ;
    getView().getElement("showStars")
        .setProperty("text","Show Star Data")
    ;
    getView().getElement("showGroup2")
        .setProperty("text","Show Joy's Group 2")
    ;
    getView().getElement("showGroup3")
        .setProperty("text","Show Joy's Group 3")
    ;
    // The base class runs after all element properties above have been applied.
    super.setViewLocale();
  }
  
  /**
   * The base class does the emersion setup and returns the launching applet, or null when there is
   * none.
   */
  public LauncherApplet initEmersion() {
	LauncherApplet app = super.initEmersion();
	if(app!=null) {
		String MoodleURL = app.getParameter("MoodleURL");
		System.out.println("MoodleURL = "+MoodleURL);
		// A Moodle connection is created only when the applet supplies a "MoodleURL" parameter;
		// otherwise eMersion is left as the base class set it, and the URL is still printed, as
		// "null".
		if(MoodleURL!=null) eMersion = new MoodleConnection(app,this);
	}
	return app;
  }

} // End of class DifferentialGalacticRotationSimulation
