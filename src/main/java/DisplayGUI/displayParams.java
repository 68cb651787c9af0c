package DisplayGUI;

/**
 * Display parameters shared by the gui, its display status and its display panel.
 */
public interface displayParams {
    int CONFIGURATION_MODE = 0;
}
