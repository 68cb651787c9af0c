package DisplayGUI;

/**
 * Listens for configuration changes for the gui until it is closed.
 */
public class ConfigurationListener {
    gui parent;

    public ConfigurationListener(gui parent) {
	this.parent = parent;
    }
    public void close() {
	parent = null;
    }
}
