/*
 * Builds the lookup keys used to find one calibration test's data. The constructor reads a
 * TestData object by name from the IS repository. From it, it derives a regex that matches the
 * test's run and scan numbers, an index into testNames, and several object-name prefixes: test
 * result, summary, SCTDB and ROD-DAQ summary. If the read fails or the test name matches no entry
 * in testNames, every prefix and the regex stay null and testIndex stays -1. The simple getters
 * then fall back to -1, 0 or null. getTestData and getTestStatus re-read the same named object, so
 * they always see its latest values.
 */
package DisplayGUI;

import Preferences.PreferencesInterface;

import Sct_CalibrationController.TestData;

public class TestSelection implements TestDataInfo {
    /**
     * These four prefixes and regex are null whenever testIndex is -1, so callers must check for
     * null before building object names from them.
     */
    String resultObjectHeader;
    String sctdbObjectHeader;
    String testObjectHeader;
    String sctdbRodDaqObjectHeader;
    String regex;
    TestData testData;
    /**
     * Position in testNames, or -1 when the test is unknown or its data could not be read.
     */
    int testIndex;
    /**
     * Kept so that later calls can re-read the same repository object.
     */
    String testObjectName;
   
    public TestSelection (String testObject, String sctdbLocation) {
	StringBuffer re = new StringBuffer(".*(");
	int i;
	testIndex = -1;
	testObjectName=testObject;
	try {
	    testData = new TestData();
            // Fills testData in place. Any failure here skips the rest of the block, which leaves
            // testIndex at -1.
            GuiComponents.System.ISInterface.getInstance().getRepository().getValue(testObject,testData);

	    // now form the regular expression for scans
	    String runNo=Integer.toString(testData.runNumber);
	    // One alternative per scan, joined by '|'. For example, run 1234, start scan 5 and nScans
	    // 2 give .*(\.1234\.5\.|\.1234\.6\.). With nScans 0 the result is .*(), which matches any
	    // name.
	    for (i = testData.startScanNumber; i < testData.startScanNumber + testData.nScans; i++) {
		if (i > testData.startScanNumber) {
		    re.append("|");
		}
		re.append("\\.");
		re.append(runNo);
		re.append("\\.");
		re.append(Integer.toString(i));
		re.append("\\.");
	    }
	    re.append(")");
	    String tName = testData.testName;
	    // look up the test name in the list of test names
	    for (i = 0; i < testNames.length; i++) {
		// This is a substring match, so the first entry in testNames that occurs anywhere inside
		// the test name wins.
		if (tName.indexOf(testNames[i]) != -1) {
		    // An NPtGainTest that has exactly 3 scans is mapped to index 5 rather than to the
		    // index where its name matched.
		    if (tName.equals("NPtGainTest") && testData.nScans == 3) {
			testIndex = 5;
		    } else {
			testIndex = i;
		    }
		    break;
		}
	    }
	} catch (Exception e) {
	    System.err.println("SctGUI::TestSelection "+
			       ": Exception extracting TestData : "+e.toString());
	    testData = null;
	}
	if (testIndex == -1) {
	    System.out.println("sctGui::TestSelection : Unrecognised testname: "+(testData == null ? null : testData.testName));
	    resultObjectHeader = null;
	    sctdbObjectHeader = null;
	    testObjectHeader = null;
	    sctdbRodDaqObjectHeader = null;
	    regex = null;
	} else {
	    testObjectHeader = "TestData.SctData::"+testData.testName+"Result."+
		Integer.toString(testData.runNumber)+"."+
		Integer.toString(testData.startScanNumber)+".";
	    // Objects named RetrievedData... take their summaries from the RetrievedData prefix; every
	    // other object uses TestData.
	    if (isRetrievedData()) {
		resultObjectHeader = "RetrievedData.Summary."+
		    Integer.toString(testData.runNumber)+"."+
		    Integer.toString(testData.startScanNumber)+".";
	    } else {
		resultObjectHeader = "TestData.Summary."+
		    Integer.toString(testData.runNumber)+"."+
		    Integer.toString(testData.startScanNumber)+".";
	    }
	    sctdbObjectHeader = "SCTDBData."+testNames[testIndex]+"."+sctdbLocation+".";
	    // Combines preference number 1 with the run and start-scan numbers.
	    sctdbRodDaqObjectHeader = "SCTDBData."+PreferencesInterface.getInstance().getPreference(1)+
		".Summary."+Integer.toString(testData.runNumber)+"."+
		Integer.toString(testData.startScanNumber)+".";
	    regex = re.toString();
	}
    }
    public void setSCTDBLocation(String location) {
	sctdbObjectHeader = null;
	// An unknown test leaves this prefix null, whatever location is passed in.
	if (testIndex == -1) return;
	sctdbObjectHeader = "SCTDBData."+testNames[testIndex]+"."+location+".";
    }
    public String getRunScanRegex() {
        return regex;
    }
    public int getTestIndex() {
	return testIndex;
    }
    public String getTestObjectHeader() {
        return testObjectHeader;
    }
    public String getResultObjectHeader() {
        return resultObjectHeader;
    }
    public String getSCTDBObjectHeader() {
        return sctdbObjectHeader;
    }
    public String getSCTDBRodDaqObjectHeader() {
        return sctdbRodDaqObjectHeader;
    }
    public int getRunNo() {
        if (testData == null) 
            return -1;
        return testData.runNumber;
    }
    public int getScanNo() {
        if (testData == null) 
            return -1;
        return testData.startScanNumber;
    }
    public int getNoScans() {
        if (testData == null) 
            return 0;
        return testData.nScans;
    }
    public String getTestName() {
        if (testData == null) 
            return null;
        return testData.testName;
    }
    public int getStartScanNumber() {
        // Returns the same value as getScanNo.
        if (testData == null) 
            return -1;
        return testData.startScanNumber;
    }
    public TestData getTestData() {
	try {
            // Overwrites the existing testData object with fresh repository values. On failure it
            // returns null, but the old object stays in the field.
            GuiComponents.System.ISInterface.getInstance().getRepository().getValue(testObjectName,testData);
	    return testData;
	} catch (Exception e) {
	    System.err.println("SctGUI::TestSelection - cant retrieve testData - "+e.toString());
	    return null;
	}
    }
    public int getTestStatus() {
	try {
            // Re-reads the whole TestData only to report its status. Returns -1 if the read fails.
            GuiComponents.System.ISInterface.getInstance().getRepository().getValue(testObjectName,testData);
	    return testData.status;
	} catch (Exception e) {
	    System.err.println("SctGUI::TestSelection - cant retrieve testData - "+e.toString());
            return -1;
	}
    }
    public boolean isRetrievedData() {
        return testObjectName.startsWith("RetrievedData");
    }
    public boolean isSCTDBRodDaqData() {
        return testObjectName.startsWith("SCTDBData");
    }
}
