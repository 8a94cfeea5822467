package users.berry.timberlake.astronomy.DifferentialGalacticRotation_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the applet. It does almost nothing; it creates the
 * model and delegates to it.
 */
public class DifferentialGalacticRotationApplet extends LauncherApplet {

    // Disable the translator and export tools
    static {
        OSPRuntime.loadTranslatorTool = false;
        OSPRuntime.loadExportTool = false;
    }

    /**
     * Constructor
     */
    public DifferentialGalacticRotationApplet() {
        super();
    }

    /**
     * Registers the resource search paths and creates the model,
     * attached to the parent frame when there is one.
     */
    public void init() {
        super.init();
        ResourceLoader.addAppletSearchPath("/users/berry/timberlake/astronomy/");
        ResourceLoader.addSearchPath(getCodeBase() + "users/berry/timberlake/astronomy/");
        ResourceLoader.addSearchPath("users/berry/timberlake/astronomy/");
        if(getParentFrame()!=null) {
            _model = new DifferentialGalacticRotation("galaxyFrame", getParentFrame(),getCodeBase(), this, null, true);
            _simulation = _model._getSimulation();
            _view       = _model._getView();
        }
        else {
            _model = new DifferentialGalacticRotation(null, null,getCodeBase(), this, null, true);
            _simulation = _model._getSimulation();
            _view       = _model._getView();
        }
      _simulation.initEmersion();
    }

  /**
   * Resets the model.
   */
    public void _reset() {
        _model._reset();
    }

  /**
   * Initializes the model.
   */
    public void _initialize() {
        _model._initialize();
    }

  /**
   * Called when the applet is stopped; lets the model exit.
   */
  public void stop() {
      _model._onExit();
  }

}
