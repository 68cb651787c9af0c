package ZenveRio;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;

import java.util.Properties;

/**
 * One test's signoff values by keyword. The raw data is keyword=value lines in the format of
 * java.util.Properties, so values may hold line breaks.
 */
public class SignoffData extends Properties implements ModuleSignoffData {
    private String uploaderInfo;

    public SignoffData() {
    }
    public SignoffData(String uploaderInfo, String rawData) throws Exception {
	this.uploaderInfo = uploaderInfo;
	load(new StringReader(rawData));
    }
    /**
     * Reads the test's uploader info and raw data from the SCTDB.
     */
    public SignoffData(String testNo) throws Exception {
	this(GeneralUtilities.getUploaderInfo(testNo), (String) GeneralUtilities.getRawData(testNo).elementAt(1));
    }
    public String getString(int index) {
	return getProperty(keywords[index]);
    }
    public String getUploaderInfo() {
	return uploaderInfo;
    }
    /**
     * Writes the values in the raw-data format to a new file in rootDir and gives its name.
     */
    public String writeUploadDataFile(String rootDir) throws Exception {
	File file = File.createTempFile("signoff", ".dat", new File(rootDir));
	FileWriter out = new FileWriter(file);
	store(out, uploaderInfo);
	out.close();
	return file.getName();
    }
}
