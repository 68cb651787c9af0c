/*
 * Runs an external upload command on a background thread and exposes its progress for polling.
 * Progress is counted from the command's output: each line containing "DB transaction commited."
 * adds one to current, out of lengthOfTask expected uploads. The last 14-digit number seen in the
 * output is kept as the status message. stop only sets a flag, which the reading loop checks
 * between lines. When the loop ends, a dialog reports how many uploads finished, and the JVM exits
 * if quitOnFinish is set.
 */
package ZenveRio;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

public class UploaderTask {

    /**
     * The expected number of committed uploads. Reading stops once current reaches it.
     */
    private int lengthOfTask;   
    /**
     * These fields are volatile because the worker thread writes them while other threads poll
     * them.
     */
    volatile int current = 0;        
    volatile boolean done = false;
    volatile boolean cancelled = false;
    String statMessage;
    private String command;
    private boolean quitOnFinish;
    
    public UploaderTask(int length,String command,boolean quitOnFinish) {
        lengthOfTask = length;
	this.command = command;
	this.quitOnFinish = quitOnFinish;
    }
    
    public void go() {
	// run the upload in the background
	new Thread() {
	    public void run() {
		// All of the work runs inside the ActualTask constructor.
		new ActualTask();
	    }
	}.start();
    }  
    public int getLengthOfTask() {
	return lengthOfTask;
    }     
    public int getCurrent() {
	return current;
    }     
    public void stop() {
	cancelled = true;
        statMessage = null;
    } 
    public boolean isDone() {
	return done;
    } 
    public String getMessage() {
	return statMessage;
    } 

    class ActualTask {
	/**
	 * The leading .* is greedy, so in a longer run of digits the last 14 are captured.
	 */
	Pattern d14Pattern = Pattern.compile(".*(\\d{14}).*");

        ActualTask() {
	    try {
		Process p;
		// On Linux the command is run through /bin/sh -c so that shell syntax works. Elsewhere
		// exec splits the command on whitespace.
		if (System.getProperty("os.name").toLowerCase().indexOf("linux") >= 0) {
		    String[] cmd = {"/bin/sh", "-c",command};
		    p = Runtime.getRuntime().exec(cmd);
		} else {
		    p = Runtime.getRuntime().exec(command);
		}
		// The error stream is copied to System.err, so that the command never blocks on it.
		new Thread() {
		    public void run() {
			try {
			    p.getErrorStream().transferTo(System.err);
			} catch (Exception e) {
			}
		    }
		}.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		// The first line is only echoed; it is never checked for a status number or a commit.
		String line = in.readLine();
		Matcher m;
		if (line != null) System.out.println(line);
		while (!cancelled  &&      line != null && current < lengthOfTask) {
		    line = in.readLine();
		    if (line != null) {
			System.out.println(line);
			m = d14Pattern.matcher(line);
			if (m.matches()) {
			    statMessage = line.substring(m.start(1),m.end(1));
			}
			// Each commit line counts as one finished upload.
			if (line.indexOf("DB transaction commited.") != -1 ) {
			    current++;
			}
		    }
		}
		in.close();
		// The process is destroyed only on cancel. A normal finish simply stops reading.
		if (cancelled && p != null) p.destroy();
		done = true;
	    } catch (Exception e) {
		System.out.println("SctGUI::UploaderTask error "+e.toString());
		done = true;
	    }
	    if (cancelled) {
		JOptionPane.showMessageDialog(null,"Upload Cancelled!"+"\n You had uploaded "+current+" tests out of "+lengthOfTask);
	    } else {
		String msg = "Upload Completed."+"\n You successfully uploaded "+current+" tests out of "+lengthOfTask;
		// Any shortfall against the expected count is reported as a possible failure.
		if (current < lengthOfTask) {
		    msg += "\nOne or more uploads appear to have failed. Please check the log files in your upload directory.";
		}
		JOptionPane.showMessageDialog(null,msg);
	    }
	    if (quitOnFinish)  System.exit(0);
	}
    }
	
}
