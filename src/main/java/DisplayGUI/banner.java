package DisplayGUI;

import javax.swing.JPanel;

/**
 * The banner panel.
 */
public class banner extends JPanel {
}
