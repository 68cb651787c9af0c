/*
 * Dialog that holds a Yes/No option pane. Pressing either button disposes it, and okToExit() then
 * reads which option was chosen.
 */
package DisplayGUI;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Asks whether to quit. okToExit() is true only after Yes.
 */
public class ExitPrompt extends JDialog {
    private JOptionPane optionPane = new JOptionPane("Do you really want to quit?",
						     JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);

    public ExitPrompt(gui parent, boolean modal) {
	super(parent, "Exit", modal);
	setContentPane(optionPane);
	// A change of the pane's value disposes the dialog, so a modal setVisible(true) returns once a
	// button is pressed.
	optionPane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, new PropertyChangeListener() {
	    public void propertyChange(PropertyChangeEvent e) {
		dispose();
	    }
	});
	pack();
    }
    public boolean okToExit() {
	// The value is compared as an Integer, so No, or a pane never answered, gives false.
	return Integer.valueOf(JOptionPane.YES_OPTION).equals(optionPane.getValue());
    }
}
