package DisplayGUI;

import java.util.Vector;

/**
 * What the display shows: its mode and its subscriptions.
 */
public class DisplayStatus implements displayParams {
    int displayMode;
    Vector subscriptions = new Vector();

    public DisplayStatus(gui parent) {
    }
    public void setConfigurationMode() {
	displayMode = CONFIGURATION_MODE;
    }
    public void unsubscribeAll() {
	subscriptions.removeAllElements();
    }
}
