/*
 * Holds module signoff data downloaded from the database and turns it into tables, display strings
 * and upload files. The constructor chosen decides which state is filled. The five-argument one
 * fills only snList, a list of test numbers that getSignoffTable and getQualityTable read again
 * one by one. The other two fill signoffDataHash, keyed by serial number, and replace each raw
 * info string with a SignoffData built from it, dropping entries whose raw data is empty.
 * getString, qualityInfoIsPresent, setParameter and writeUploadFiles all work on that hash. If a
 * download fails, the structure is left empty rather than null.
 */
package ZenveRio;

import guiUtilities.userPrompt;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// Class to hold the signoff data and the interface to the db

public class SignoffDataInterface implements ModuleSignoffData {
    /**
     * Maps a serial number to a SignoffData once construction is done. Before that, each value is
     * the raw info string returned by GeneralUtilities.
     */
    Hashtable signoffDataHash;
    private String location;
    String signoffType;
    String finalSignoffInfo;
    /**
     * Test numbers, one for each row built by the table methods.
     */
    Vector snList;

    public SignoffDataInterface (String detector, String snStart, String snEnd,String componentType, String signoffType) { 
	try { 
	    // On failure snList becomes an empty Vector, so the table methods return just their header
	    // row.
	    snList = GeneralUtilities.getSignoffDataTestNos(detector,snStart,snEnd,componentType, signoffType);
	} catch (Exception e) {
	    System.out.println("FAILED to download signoff data: "+e.toString());
	    snList = new Vector();
	}
    }
    public SignoffDataInterface (String detector, String serialNo, String signoffType) {
	this.signoffType=signoffType;
	try { 
	    signoffDataHash = GeneralUtilities.getSignoffDataTestNo(detector,serialNo,signoffType);
	    // Check if anything came back...
	    if (!signoffDataHash.containsKey(serialNo)) return;
	    String info = (String) signoffDataHash.get(serialNo);
	    Vector data = GeneralUtilities.getRawData(info);
	    if (data.size() > 0) {
		// Element 1 of the raw data becomes the SignoffData content. The entry is removed when the
		// raw data is empty, so getString then reports "None uploaded".
		signoffDataHash.put(serialNo,new SignoffData(GeneralUtilities.getUploaderInfo(info),(String) data.elementAt(1)));
	    } else {
		signoffDataHash.remove(serialNo);
	    }
	} catch (Exception e) {
	    System.out.println("FAILED to download signoff data: "+e.toString());
	    signoffDataHash = new Hashtable();
	}
    }

    public SignoffDataInterface (String detector, String signoffType) {
	this.signoffType=signoffType;
	try { 
	    signoffDataHash = GeneralUtilities.getSignoffDataTestNo(detector,signoffType);
	    // remove any empty enteries...
	    Enumeration keys = signoffDataHash.keys();
	    while (keys.hasMoreElements()) {
		String key = (String) keys.nextElement();
		String info = (String) signoffDataHash.get(key);
		Vector data = GeneralUtilities.getRawData(info);
		if (data.size() > 0) {
		    signoffDataHash.put(key,new SignoffData(GeneralUtilities.getUploaderInfo(info),(String) data.elementAt(1)));
		} else {
		    signoffDataHash.remove(key);
		}
	    }
	} catch (Exception e) {
	    System.out.println("FAILED to download signoff data: "+e.toString());
	    signoffDataHash = new Hashtable();
	}
    }
    
    public Vector getSignoffTable() {
	// The first row is always the header. Each later row holds 8 cells in the same order.
	Vector table = new Vector();
	Vector linetableb = new Vector();
	linetableb.addElement("Serial No");
	linetableb.addElement("Uploaded by");
	linetableb.addElement("Date");
	linetableb.addElement("Category");
	linetableb.addElement("Reason");
	linetableb.addElement("Barrel Assignment");
	linetableb.addElement("Reason");
	linetableb.addElement("Comments");
	table.addElement(linetableb);
	if (snList.size() == 0) return table;
	try {
	    for (int i=0;i<snList.size();i++) {
		Vector linetable = new Vector();
		String key = (String) snList.elementAt(i);
		// Each row is rebuilt from its test number. Index 0 supplies the serial number, and the
		// test info supplies the uploader at index 2 and the date at index 4.
		SignoffData data = new SignoffData(key);
		linetable.addElement(data.getString(0));
		SCTDBTestInfoHolder testHolder = GeneralUtilities.getTestInfo(key);
		linetable.addElement(testHolder.get(2));
		linetable.addElement(testHolder.get(4));	    
		// Signoff indices 1, 3, 5, 4 and 2 fill the category, reason, barrel assignment, barrel
		// reason and comments columns.
		linetable.addElement(data.getString(1));
		linetable.addElement(data.getString(3));
		String barrel = data.getString(5);
		// A missing barrel assignment or reason for it is shown as "n/a".
		if (barrel == null) {
		    linetable.addElement("n/a");
		} else {
		    linetable.addElement(barrel);
		}
		String reason = data.getString(4);
		if (reason == null) {
		    linetable.addElement("n/a");
		} else {
		    linetable.addElement(reason);
		}
		linetable.addElement(data.getString(2));
		table.addElement(linetable);
	    }	
	} catch (Exception e) {
	    System.err.println("Exception "+e.toString());
	}
	return table;
    }

    public Vector getQualityTable() {
	Vector table = new Vector();
	Vector linetable = new Vector();
	linetable.addElement("Serial No");
	linetable.addElement("Uploaded by");
	linetable.addElement("Date");
	linetable.addElement("IV Category");
	linetable.addElement("IV comment");
	linetable.addElement("Elec Category");
	linetable.addElement("Elec comment");
	linetable.addElement("Elec spec Settings");
	linetable.addElement("SCurve Category");
	linetable.addElement("SCurve comment");
	table.addElement(linetable);

	if (snList.size() == 0) return table;
	try {
	    for (int i=0;i<snList.size();i++) {
		Vector linetable2 = new Vector();
		String key = (String) snList.elementAt(i);
		System.out.println("Extracting quality data for test number "+key);
		SignoffData data = new SignoffData(key);
		linetable2.addElement(data.getString(0));
		SCTDBTestInfoHolder testHolder = GeneralUtilities.getTestInfo(key);
		linetable2.addElement(testHolder.get(2));
		linetable2.addElement(testHolder.get(4));
		// Missing quality fields get defaults such as "Not known", "Unknown", "Ok" or "None".
		// Index 12 (spec settings) is placed before indices 10 and 11 to follow the header order.
		linetable2.addElement(data.getString(6)!=null? data.getString(6) : "Not known");
		linetable2.addElement(data.getString(7)!=null?data.getString(7):"None");
		linetable2.addElement(data.getString(8)!=null?data.getString(8):"Unknown");
		linetable2.addElement(data.getString(9)!=null?data.getString(9):"None");
		linetable2.addElement(data.getString(12)!=null?data.getString(12):"None");
		linetable2.addElement(data.getString(10)!=null?data.getString(10):"Ok");
		linetable2.addElement(data.getString(11)!=null?data.getString(11):"None");
		table.addElement(linetable2);
	    }
	} catch (Exception e) {
	    System.err.println("Exception "+e.toString());
	}
	return table;
    }

    public Vector getTestNoList() {
	return snList;
    }
    public String getString(String serialNo, int index, boolean longFormat) {
	String ret;
	// A serial number that is missing and a field that is null both give "None uploaded".
	if (!signoffDataHash.containsKey(serialNo)) {
	    return "None uploaded";
	}
	if ((ret = ((SignoffData) signoffDataHash.get(serialNo)).getString(index)) != null) {
	    // Long format turns newlines into <br> for HTML display.
	    if (longFormat) ret = ret.replaceAll("\\n","<br>");
 	    switch (index) {
		// Convert flags to colours for quality tests...
		default:
		    break;
		case 6:
		case 8:
		case 10:
		    // Fields 6, 8 and 10 are wrapped in a colour tag. The whole value must either end in
		    // GOOD or start with Good to be green; anything else is red. For example, "Module
		    // GOOD" is green and "Fail" is red.
		    if (ret.matches(".*GOOD|Good.*")) {
			ret = "<font color=green>"+ret+"</font>";
		    } else {
			ret = "<font color=red>"+ret+"</font>";
		    }
	    }
	}
	if (ret == null) return "None uploaded";
	return ret;
    }
    public String getString(int index, boolean longFormat) {
	String ret = null;
	// check that we have just one signoff data object...
	if (signoffDataHash.size() != 1) return null;
	Enumeration keys = signoffDataHash.keys();
	while (keys.hasMoreElements()) {
	    String key = (String) keys.nextElement();
	    ret = ((SignoffData) signoffDataHash.get(key)).getString(index); 
	    if (longFormat && ret != null) ret = ret.replaceAll("\\n","<br>");
	}	
	return ret;
    } 

    public boolean qualityInfoIsPresent() {
	// no quality info if the hash is empty
	if (signoffDataHash.size() == 0) return false;

	Enumeration keys = signoffDataHash.keys();
	while (keys.hasMoreElements()) { 
	    String key = (String) keys.nextElement();
	    // Quality info counts as present only if every entry has field 6 set. One missing field 6
	    // gives false.
	    if (((SignoffData) signoffDataHash.get(key)).getString(6) == null) {
		return false;
	    } 
	}
	return true;
    }
    public Hashtable getSignoffDataHash() {
	return signoffDataHash;
    }
    public void setParameter(String serialNo, int index, String value) {
	if (!signoffDataHash.containsKey(serialNo)) {
	    // An unseen serial number gets an empty SignoffData first, so that the put below always
	    // has a target.
	    signoffDataHash.put(serialNo,new SignoffData());
	}
	((SignoffData) signoffDataHash.get(serialNo)).put(keywords[index],value);
    }
    public String getUploaderInfo(String serialNo) {
	if (!signoffDataHash.containsKey(serialNo)) {
	    return null;
	}
	return ((SignoffData) signoffDataHash.get(serialNo)).getUploaderInfo() ;
    }
    /**
     * Returns null if there is no data for the serial number, if the user list cannot be read, if
     * the user answers "None", or if writing fails. Otherwise it returns what
     * BarrelUtilities.writeUploadFile returns.
     */
    public String writeUploadFiles(String rootDir,String serialNo) {
	String initials = null;

	if (!signoffDataHash.containsKey(serialNo)) {
	    return null;
	}

	SignoffData sgdat = ((SignoffData) signoffDataHash.get(serialNo));
	userPrompt up;
	try {
	    // The initials are asked for before any file is written, so declining here writes nothing.
	    Vector nameList = GeneralUtilities.getNameList(serialNo);
	    up = new userPrompt(null,"","Your initials",nameList);
	    up.pack();
	    up.setVisible(true);
	    initials = up.getValidatedText();
	    if (initials.equals("None")) return null;
	} catch (Exception e) {
	    System.out.println("ERROR retrieving list of users from SCTDB: "+e.toString());
	    return null;
	}
	try { 
	    // Writes the data file first, then passes its name, the initials and the signoff type to
	    // BarrelUtilities to build the upload file.
	    String fileName = sgdat.writeUploadDataFile(rootDir);
	    return BarrelUtilities.writeUploadFile(rootDir,fileName,initials,serialNo,signoffType);
	} catch (Exception e) {
	    System.out.println("FAILED to create upload file: "+e.toString());
	}
	return null;
    }
}
