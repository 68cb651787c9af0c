package ZenveRio;

import java.io.File;
import java.io.PrintWriter;

/**
 * Writes the upload file that the SCTDB upload command reads.
 */
public class BarrelUtilities {
    /**
     * Writes <serialNo>_<signoffType>.upl in rootDir, naming the module, the signoff type, the
     * uploader's initials and the data file, and gives its path.
     */
    public static String writeUploadFile(String rootDir, String fileName, String initials,
					 String serialNo, String signoffType) throws Exception {
	File file = new File(rootDir, serialNo+"_"+signoffType+".upl");
	PrintWriter out = new PrintWriter(file);
	out.println("SERIAL NUMBER: "+serialNo);
	out.println("TEST TYPE: "+signoffType);
	out.println("UPLOADED BY: "+initials);
	out.println("DATA FILE: "+fileName);
	out.close();
	return file.getPath();
    }
}
