/*
 * Runs shell commands through the gui's upload monitor and waits up to ten seconds, in 100 ms
 * steps, for the task to finish. It then checks how many commits the task counted and the last
 * serial number it reported.
 */
package ZenveRio;

import static org.junit.Assert.*;

import DisplayGUI.gui;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Uploads through the gui's uploader.
 */
public class UploadProgressMonitorTest {
    /**
     * A start line, then two serial numbers, each followed by a commit line.
     */
    static final String COMMAND = "echo Starting; echo 20220040200001; echo DB transaction commited.;"+
	" echo 20220040200002; echo DB transaction commited.";

    static UploaderTask finished(UploaderTask task) throws Exception {
	for (int i = 0; i < 100 && !task.isDone(); i++) Thread.sleep(100);
	assertTrue(task.isDone());
	return task;
    }
    @Test
    public void uploadCountsCommits() throws Exception {
	UploaderTask task = finished(new gui().uploader.upload(2, COMMAND, false));
	assertEquals(2, task.getCurrent());
	assertEquals("20220040200002", task.getMessage());
    }
    @Test
    public void uploadStopsAtExpectedCount() throws Exception {
	// With one test expected, the count stops at 1 and the message stays at the first serial
	// number.
	UploaderTask task = finished(new gui().uploader.upload(1, COMMAND, false));
	assertEquals(1, task.getCurrent());
	assertEquals("20220040200001", task.getMessage());
    }
    @Test
    public void uploadWithMuchErrorOutput() throws Exception {
	// Writes 70000 spaces to standard error before the output, and the task must still finish.
	// System.err is silenced for the run and restored afterwards.
	String command = "printf '%70000s' '' >&2; echo Starting; echo DB transaction commited.";
	PrintStream err = System.err;
	System.setErr(new PrintStream(OutputStream.nullOutputStream()));
	try {
	    assertEquals(1, finished(new gui().uploader.upload(1, command, false)).getCurrent());
	} finally {
	    System.setErr(err);
	}
    }
}
