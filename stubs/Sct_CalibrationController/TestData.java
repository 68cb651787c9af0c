/*
 * Stand-in for the TestData information type that the calibration controller publishes in IS.
 */
package Sct_CalibrationController;

public class TestData {
    public String testName;
    public int runNumber;
    public int startScanNumber;
    public int nScans;
    public int status;
}
