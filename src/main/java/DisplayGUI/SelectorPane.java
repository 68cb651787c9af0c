package DisplayGUI;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The selector panel of the main window.
 */
public class SelectorPane extends JPanel {
    public SelectorPane(gui parent) {
	setBorder(BorderFactory.createTitledBorder("Selector"));
	setPreferredSize(new Dimension(200, 560));
    }
}
