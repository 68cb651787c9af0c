/*
 * Builds a menu bar with one File menu whose Exit item hands control to the parent gui's exitForm.
 */
package DisplayGUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window's menu bar.
 */
public class GuiMenuBar2 extends JMenuBar {
    public GuiMenuBar2(final gui parent) {
	JMenu fileMenu = new JMenu("File");
	JMenuItem exitItem = new JMenuItem("Exit");
	exitItem.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		// Null stands for the window event, because this exit comes from the menu and not from a
		// window.
		parent.exitForm(null);
	    }
	});
	fileMenu.add(exitItem);
	add(fileMenu);
    }
}
