package DisplayGUI;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The tables panel of the main window.
 */
public class TablesDisplayPane extends JPanel {
    public TablesDisplayPane(gui parent) {
	setBorder(BorderFactory.createTitledBorder("Tables"));
	setPreferredSize(new Dimension(300, 300));
    }
}
