package DisplayGUI;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The colour scale panel of the main window.
 */
public class ColorScalePane extends JPanel {
    public ColorScalePane(gui parent) {
	setBorder(BorderFactory.createTitledBorder("Colour Scale"));
	setPreferredSize(new Dimension(300, 100));
    }
}
