/*
 * Checks the names TestSelection derives from objects in the IS data file. A known test gives its
 * index in TestDataInfo.testNames, object headers built from its run, scan and location, and a
 * regex over its scans. An unrecognised test name gives -1 and nulls, and a missing object also
 * gives run -1 and no scans.
 */
package DisplayGUI;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * TestSelection on the objects of the IS stand-in's data file.
 */
public class TestSelectionTest {
    @Test
    public void twoScanTest() {
	TestSelection t = new TestSelection("TestData.Test.1001.1", "Lab2");
	// StrobeDelay is entry 1 of TestDataInfo.testNames.
	assertEquals(1, t.getTestIndex());
	assertEquals("TestData.SctData::StrobeDelayTestResult.1001.1.", t.getTestObjectHeader());
	assertEquals("TestData.Summary.1001.1.", t.getResultObjectHeader());
	assertEquals("SCTDBData.StrobeDelay.Lab2.", t.getSCTDBObjectHeader());
	assertEquals("SCTDBData.Lab1.Summary.1001.1.", t.getSCTDBRodDaqObjectHeader());
	// Two scans starting at run 1001 scan 1 give the alternatives .1001.1. and .1001.2.
	assertEquals(".*(\\.1001\\.1\\.|\\.1001\\.2\\.)", t.getRunScanRegex());
	assertEquals(1, t.getTestStatus());
    }
    @Test
    public void threeScanNPtGainTestIsIndexFive() {
	TestSelection t = new TestSelection("RetrievedData.Test.1002.4", "Lab1");
	assertEquals(5, t.getTestIndex());
	assertEquals("RetrievedData.Summary.1002.4.", t.getResultObjectHeader());
    }
    @Test
    public void unrecognisedTestNameLeavesNulls() {
	TestSelection t = new TestSelection("TestData.Test.1003.1", "Lab1");
	assertEquals(-1, t.getTestIndex());
	assertNull(t.getTestObjectHeader());
	assertNull(t.getResultObjectHeader());
	assertNull(t.getSCTDBRodDaqObjectHeader());
	assertNull(t.getRunScanRegex());
	// With the index at -1, setting a new location still leaves the SCTDB header null.
	t.setSCTDBLocation("Lab2");
	assertNull(t.getSCTDBObjectHeader());
    }
    @Test
    public void objectMissingFromIS() {
	TestSelection t = new TestSelection("TestData.Test.9999.1", "Lab1");
	assertEquals(-1, t.getTestIndex());
	// A missing object yields run -1 and zero scans instead of an exception.
	assertEquals(-1, t.getRunNo());
	assertEquals(0, t.getNoScans());
	assertNull(t.getTestName());
	assertNull(t.getTestData());
    }
}
