/*
 * Drives the main window and its exit prompt on a real display. answer() starts a thread that
 * polls for a showing window of a given class. On the event thread, press() then walks that
 * window's components, fills text fields and clicks the named button. A test calls answer() before
 * the call that opens a modal dialog, because that call blocks until the dialog closes.
 */
package DisplayGUI;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The main window and its exit prompt, under a display.
 */
public class GuiTest {
    /**
     * Answers the next dialog of the given type to show: types text, if any, and presses button.
     */
    public static void answer(final Class type, final String text, final String button) {
	// Checks every 100 ms and stops after answering one window or on interrupt; if no such window
	// ever shows, the thread keeps polling.
	new Thread() {
	    public void run() {
		while (true) {
		    Window[] windows = Window.getWindows();
		    for (int i = 0; i < windows.length; i++) {
			final Window w = windows[i];
			if (type.isInstance(w) && w.isShowing()) {
			    // The components are changed only on the event thread, as Swing requires.
			    EventQueue.invokeLater(new Runnable() {
				public void run() {
				    press(w, text, button);
				}
			    });
			    return;
			}
		    }
		    try {
			Thread.sleep(100);
		    } catch (InterruptedException e) {
			return;
		    }
		}
	    }
	}.start();
    }
    static void press(Container c, String text, String button) {
	Component[] children = c.getComponents();
	for (int i = 0; i < children.length; i++) {
	    // Every text field in the tree gets the text, not only the first one.
	    if (children[i] instanceof JTextField && text != null) ((JTextField) children[i]).setText(text);
	    if (children[i] instanceof JButton && ((JButton) children[i]).getText().equals(button)) {
		((JButton) children[i]).doClick();
	    } else if (children[i] instanceof Container) {
		press((Container) children[i], text, button);
	    }
	}
    }

    @Test
    public void mainWindowShowsMenuAndPanels() {
	gui g = new gui();
	g.show();
	assertEquals("File", g.getJMenuBar().getMenu(0).getText());
	JPanel[] panels = {g.selectorPane, g.displayPane, g.calibrationControllerPanel, g.colorScalePane, g.tablesDisplayPane};
	for (int i = 0; i < panels.length; i++) {
	    assertSame(g.getContentPane(), panels[i].getParent());
	    assertTrue(panels[i].isShowing());
	}
    }
    @Test
    public void exitPromptQuitsOnlyAfterYes() {
	gui g = new gui();
	g.show();
	// The answerer is armed before exitForm, so an ExitPrompt it opens gets No, and the window
	// must still be showing afterwards.
	answer(ExitPrompt.class, null, "No");
	g.exitForm(null);
	assertTrue(g.isShowing());
	ExitPrompt ep = new ExitPrompt(g, true);
	answer(ExitPrompt.class, null, "Yes");
	ep.setVisible(true);
	assertTrue(ep.okToExit());
    }
}
