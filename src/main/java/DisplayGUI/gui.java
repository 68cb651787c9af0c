/*
 * Main window of the SctGui application and the holder of its shared panes, which are public
 * fields that the panes reach through the gui passed to them. The constructor creates the
 * configuration and IS interfaces, the HTML viewer, the upload monitor and the menu bar. It then
 * builds and lays out the panes, puts the display into configuration mode and draws it, and only
 * then starts listening for configuration changes. Closing the window goes through exitForm. That
 * method asks for confirmation and shuts the parts down before the JVM exits.
 */
package DisplayGUI;

import ZenveRio.UploadProgressMonitor;

import guiUtilities.HTMLViewer;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class gui extends JFrame implements  displayParams, TestDataInfo {
    public DisplayStatus displayStatus  ;
    public DisplayStatusPane displayStatusPane ;
    public JPanel bannerPane ;
    public DisplayPanel displayPane ;
    public ConfigurationInterface config ;
    public ISInterface isInterface ;
    public CalibrationControllerPanel2 calibrationControllerPanel;
    public GuiMenuBar2 menuBar;
    public HTMLViewer htmlViewer;
    public TablesDisplayPane tablesDisplayPane;
    public ColorScalePane colorScalePane;
    public SelectorPane selectorPane;
    private ConfigurationListener configurationListener;
    public UploadProgressMonitor uploader;

  public gui() {
      super("SctGui");
      config = ConfigurationInterface.getInstance() ;
      // Created before the panes, so that they can reach it through this frame while they are
      // being built.
      isInterface = new ISInterface(this);
      htmlViewer = HTMLViewer.getInstance();
      uploader = new UploadProgressMonitor(this);
      menuBar = new GuiMenuBar2(this);
      setJMenuBar(menuBar);
      initComponents();
      // The default close is disabled, so the window closing event handled by exitForm is the only
      // way to quit from the frame.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      // Needs displayPane, which exists only once initComponents has run.
      displayPane.initPanelParameters();

      displayStatus.setConfigurationMode();
      displayPane.setDisplayColors();
      displayPane.refreshDisplay();
      // Created last, after the display has been set up and drawn.
      configurationListener = new ConfigurationListener(this);
  }

  private void initComponents() {
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
	exitForm(evt);
      }
    });

    // The panes are created before the layout code below, which only places them.
    displayStatus = new DisplayStatus(this);
    selectorPane = new SelectorPane(this);
    bannerPane = new banner();
    displayPane = new DisplayPanel(this);
    tablesDisplayPane = new TablesDisplayPane(this);
    colorScalePane = new ColorScalePane(this);
    displayStatusPane = new DisplayStatusPane(this);
    calibrationControllerPanel = new CalibrationControllerPanel2(this);
 
    // Three-column grid. Column 0 holds the selector and column 1 holds the main display, each
    // spanning all 3 rows. Column 2 stacks the calibration controller, the colour scale and the
    // tables.
    JPanel contentPane = new JPanel();
    contentPane.setBackground(new Color(255, 255, 255));
    contentPane.setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints;

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    // Extra height in column 2 is shared 0.1 : 0.2 : 0.7 between the controller, the colour scale
    // and the tables.
    gridBagConstraints.weighty = 0.2;
    gridBagConstraints.insets = new Insets(10, 10, 0, 10);
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    contentPane.add(colorScalePane, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.weighty = 0.7;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.insets = new Insets(10, 10, 0, 10);
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    contentPane.add(tablesDisplayPane, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.1;
    gridBagConstraints.gridheight = 3;
    gridBagConstraints.insets = new Insets(10, 10, 10, 0);
    gridBagConstraints.fill = GridBagConstraints.VERTICAL;
    contentPane.add(selectorPane, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.insets = new Insets(10, 10, 0, 10);
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weighty = 0.1;
    contentPane.add(calibrationControllerPanel, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    // The display gets weightx 0.5 against the selector's 0.1, so it takes most of any extra
    // width.
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.gridheight = 3;
    gridBagConstraints.insets = new Insets(10, 0, 10, 10);
    gridBagConstraints.ipadx = 5;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    contentPane.add(displayPane, gridBagConstraints);

    setContentPane(contentPane);
    pack();
}

    public void exitForm(WindowEvent evt) {
	// check to see if it's ok to quit
	ExitPrompt ep = new ExitPrompt(this,true);
	ep.setLocationRelativeTo(this);
	// okToExit is read right after setVisible returns, so the prompt must block until the user has
	// answered.
	ep.setVisible(true);
	if (!ep.okToExit()) {
	    return;
	}
	// The parts are closed before System.exit, so the calibration controller, the display
	// subscriptions, the HTML viewer and the configuration listener are all shut down first.
	calibrationControllerPanel.close();
	displayStatus.unsubscribeAll();
	htmlViewer.close();
	configurationListener.close();

	System.exit(0);
    }

  public static void main(String args[]) {
    new gui().show();
  }

}
