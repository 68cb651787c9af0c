package DisplayGUI;

import javax.swing.JPanel;

/**
 * A small panel for the display status.
 */
public class DisplayStatusPane extends JPanel {
    public DisplayStatusPane(gui parent) {
    }
}
