/*
 * Runs SignoffDataInterface against the SCTDB reached through preference 0. It covers signoff and
 * quality tables over a serial-number range, one module's latest signoff values as HTML text, the
 * latest signoffs of a whole detector, and the writing of upload and data files. GuiTest.answer
 * supplies or cancels the initials prompt.
 */
package ZenveRio;

import static org.junit.Assert.*;

import DisplayGUI.GuiTest;

import guiUtilities.userPrompt;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The signoff jobs on the SCTDB stand-in's data.
 */
public class SignoffDataInterfaceTest {
    static final String MODULE = "20220040200001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void signoffTableForRange() {
	Vector table = new SignoffDataInterface("Barrel", MODULE, "20220040200003", "Module", "Signoff").getSignoffTable();
	// After the header, rows follow serial-number then test-number order. So the module's retest
	// sits at row 2, module ...02 is at row 3, and the two-line comment keeps its line break.
	assertEquals(5, table.size());
	assertEquals(Arrays.asList(MODULE, "CD", "2004-04-01", "Pass", "Retested", "B3", "Low noise",
				   "Retested after rework.\nNoise now in spec."), table.elementAt(2));
	assertEquals(Arrays.asList("20220040200002", "CD", "2004-03-02", "Pass", "All tests passed", "n/a", "n/a", "Passed."),
		     table.elementAt(3));
    }
    @Test
    public void emptyRangeGivesHeaderRowAlone() {
	// A range that holds no modules still gives the header row.
	assertEquals(1, new SignoffDataInterface("Barrel", "3", "4", "Module", "Signoff").getSignoffTable().size());
    }
    @Test
    public void qualityTableDefaults() {
	Vector table = new SignoffDataInterface("Barrel", "20220040200002", "20220040200002", "Module", "Signoff").getQualityTable();
	// Module ...02 has no uploaded quality values, so its columns fall back to fixed defaults.
	assertEquals(Arrays.asList("20220040200002", "CD", "2004-03-02", "GOOD", "Low current", "Unknown", "None",
				   "Default", "Good", "None"), table.elementAt(1));
    }
    @Test
    public void oneModule() {
	SignoffDataInterface signoff = new SignoffDataInterface("Barrel", MODULE, "Signoff");
	// Indexes follow ModuleSignoffData.keywords. Index 6 (ivCategory) and index 10
	// (sCurveCategory) come back wrapped in coloured font tags, and index 7 (ivComment) is absent
	// from this signoff.
	assertEquals("<font color=green>VERY GOOD</font>", signoff.getString(MODULE, 6, false));
	assertEquals("<font color=red>good</font>", signoff.getString(MODULE, 10, false));
	assertEquals("None uploaded", signoff.getString(MODULE, 7, false));
	// A module that was not loaded gives the same text as a missing keyword.
	assertEquals("None uploaded", signoff.getString("20220040299999", 1, false));
	// With true, line breaks become <br>. The form without a serial number gives the same result
	// here, because only one module is loaded.
	assertEquals("Retested after rework.<br>Noise now in spec.", signoff.getString(MODULE, 2, true));
	assertEquals("Retested after rework.<br>Noise now in spec.", signoff.getString(2, true));
	assertEquals("Uploaded by CD on 2004-04-01", signoff.getUploaderInfo(MODULE));
	assertTrue(signoff.qualityInfoIsPresent());
	// The latest signoff of module ...04 has no raw data.
	assertEquals("None uploaded", new SignoffDataInterface("Barrel", "20220040200004", "Signoff").getString("20220040200004", 1, false));
    }
    @Test
    public void detectorSignoffs() {
	SignoffDataInterface signoff = new SignoffDataInterface("Barrel", "Signoff");
	Hashtable hash = signoff.getSignoffDataHash();
	// Module ...04, whose latest signoff has no raw data, does not appear in the hash.
	assertEquals(3, hash.size());
	assertFalse(hash.containsKey("20220040200004"));
	assertFalse(signoff.qualityInfoIsPresent());
    }
    @Test
    public void writeUploadFiles() throws Exception {
	SignoffDataInterface signoff = new SignoffDataInterface("Barrel", MODULE, "Signoff");
	// Sets ivComment, which this signoff lacks, so the written data file must carry the new value.
	signoff.setParameter(MODULE, 7, "Leakage checked");
	String dir = folder.getRoot().getPath();
	// Armed before writeUploadFiles, so its modal initials prompt receives AB and OK.
	GuiTest.answer(userPrompt.class, "AB", "OK");
	String upload = new String(Files.readAllBytes(new File(signoff.writeUploadFiles(dir, MODULE)).toPath()));
	assertTrue(upload.contains("UPLOADED BY: AB") && upload.contains(MODULE));
	// The text "DATA FILE: " is 11 characters long. The name after it is relative to dir, matching
	// what SignoffData.writeUploadDataFile returns and BarrelUtilities writes.
	String dataFile = upload.substring(upload.indexOf("DATA FILE: ")+11).trim();
	assertTrue(new String(Files.readAllBytes(new File(dir, dataFile).toPath())).contains("ivComment=Leakage checked"));
	GuiTest.answer(userPrompt.class, null, "Cancel");
	// Cancelling the prompt produces no files and returns null.
	assertNull(signoff.writeUploadFiles(dir, MODULE));
    }
}
