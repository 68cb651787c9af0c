package guiUtilities;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Modal prompt for a text that must be one of a list of valid values. Cancel, or closing the
 * dialog, gives "None".
 */
public class userPrompt extends JDialog {
    private String validatedText = "None";

    public userPrompt(Frame parent, String title, String prompt, final Vector validValues) {
	super(parent, title, true);
	final JTextField textField = new JTextField(10);
	final JOptionPane optionPane = new JOptionPane(new Object[] {prompt, textField},
						       JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
	setContentPane(optionPane);
	optionPane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, new PropertyChangeListener() {
	    public void propertyChange(PropertyChangeEvent e) {
		if (optionPane.getValue() == JOptionPane.UNINITIALIZED_VALUE) return;
		if (Integer.valueOf(JOptionPane.OK_OPTION).equals(optionPane.getValue())) {
		    if (!validValues.contains(textField.getText())) {
			// refused: the dialog stays for another try
			JOptionPane.showMessageDialog(userPrompt.this, textField.getText()+" is not one of "+validValues);
			optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
			return;
		    }
		    validatedText = textField.getText();
		}
		dispose();
	    }
	});
    }
    public String getValidatedText() {
	return validatedText;
    }
}
