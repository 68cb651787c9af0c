package ZenveRio;

import DisplayGUI.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ProgressMonitor;
import javax.swing.Timer;

/**
 * Runs uploads for the gui and shows their progress.
 */
public class UploadProgressMonitor {
    gui parent;

    public UploadProgressMonitor(gui parent) {
	this.parent = parent;
    }
    /**
     * Starts an UploaderTask and follows it in a ProgressMonitor until it is done or cancelled.
     */
    public UploaderTask upload(int nTests, String command, boolean quitOnFinish) {
	final UploaderTask task = new UploaderTask(nTests, command, quitOnFinish);
	final ProgressMonitor monitor = new ProgressMonitor(parent, "Uploading to the SCTDB", "", 0, nTests);
	final Timer timer = new Timer(500, null);
	timer.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		monitor.setProgress(task.getCurrent());
		monitor.setNote(task.getMessage());
		if (monitor.isCanceled()) task.stop();
		if (monitor.isCanceled() || task.isDone()) {
		    monitor.close();
		    timer.stop();
		}
	    }
	});
	task.go();
	timer.start();
	return task;
    }
}
