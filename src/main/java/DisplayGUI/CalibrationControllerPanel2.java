/*
 * Placeholder panel with a title and a fixed preferred size; close() removes its children, and the
 * parent gui passed in is never stored.
 */
package DisplayGUI;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The calibration controller panel of the main window.
 */
public class CalibrationControllerPanel2 extends JPanel {
    public CalibrationControllerPanel2(gui parent) {
	setBorder(BorderFactory.createTitledBorder("Calibration Controller"));
	setPreferredSize(new Dimension(300, 120));
    }
    public void close() {
	removeAll();
    }
}
