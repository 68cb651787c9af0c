package DisplayGUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The central display, drawn in the colours of the current display mode.
 */
public class DisplayPanel extends JPanel implements displayParams {
    gui parent;

    public DisplayPanel(gui parent) {
	this.parent = parent;
	setBorder(BorderFactory.createTitledBorder("Display"));
	setPreferredSize(new Dimension(500, 560));
    }
    public void initPanelParameters() {
	setFont(new Font("SansSerif", Font.PLAIN, 12));
	setForeground(Color.black);
    }
    public void setDisplayColors() {
	// configuration mode draws on white
	if (parent.displayStatus.displayMode == CONFIGURATION_MODE) setBackground(Color.white);
    }
    public void refreshDisplay() {
	repaint();
    }
}
