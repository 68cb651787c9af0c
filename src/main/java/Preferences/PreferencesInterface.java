package Preferences;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The program's preferences by index, read once from the properties file named by the system
 * property preferences.file (default: preferences.properties in the user's home directory).
 * Index 0 is the SCTDB's JDBC URL, index 1 the RodDaq location.
 */
public class PreferencesInterface {
    private static PreferencesInterface instance;
    private Properties preferences = new Properties();

    private PreferencesInterface() {
	String file = System.getProperty("preferences.file", System.getProperty("user.home")+"/preferences.properties");
	try {
	    FileInputStream in = new FileInputStream(file);
	    preferences.load(in);
	    in.close();
	} catch (IOException e) {
	    System.err.println("Preferences: cannot read "+file+": "+e.toString());
	}
    }
    public static synchronized PreferencesInterface getInstance() {
	if (instance == null) instance = new PreferencesInterface();
	return instance;
    }
    public String getPreference(int index) {
	return preferences.getProperty(Integer.toString(index));
    }
}
