/*
 * Builds on first use one frame holding a read-only HTML pane inside a scroll pane. getInstance()
 * hands it out and close() disposes it.
 */
package guiUtilities;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * The one window that shows HTML pages.
 */
public class HTMLViewer extends JFrame {
    private static HTMLViewer instance;
    JEditorPane htmlPane = new JEditorPane("text/html", "");

    private HTMLViewer() {
	super("HTML Viewer");
	htmlPane.setEditable(false);
	getContentPane().add(new JScrollPane(htmlPane));
	setSize(600, 400);
    }
    public static synchronized HTMLViewer getInstance() {
	if (instance == null) instance = new HTMLViewer();
	return instance;
    }
    /**
     * Disposing does not clear instance, so a later getInstance() returns this same frame, which
     * can be shown again.
     */
    public void close() {
	dispose();
    }
}
