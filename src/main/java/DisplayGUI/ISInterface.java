package DisplayGUI;

/**
 * The gui's interface to IS.
 */
public class ISInterface {
    gui parent;

    public ISInterface(gui parent) {
	this.parent = parent;
    }
}
