/*
 * Stand-in for the IS client library's repository: the IS server and its client cannot be had
 * here. It holds the objects of a data file of "<object name>.<field>=<value>" lines, named by the
 * system property is.data (default stubs/is.properties).
 */
package is;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Properties;

public class Repository {
    private Properties objects = new Properties();

    public Repository() throws Exception {
	FileInputStream in = new FileInputStream(System.getProperty("is.data", "stubs/is.properties"));
	objects.load(in);
	in.close();
    }
    /**
     * Fills the public fields of info from the object called name.
     */
    public void getValue(String name, Object info) throws Exception {
	Field[] fields = info.getClass().getFields();
	boolean found = false;
	for (int i = 0; i < fields.length; i++) {
	    String value = objects.getProperty(name+"."+fields[i].getName());
	    if (value == null) continue;
	    found = true;
	    if (fields[i].getType() == int.class) {
		fields[i].setInt(info, Integer.parseInt(value));
	    } else {
		fields[i].set(info, value);
	    }
	}
	if (!found) throw new Exception("IS holds no object "+name);
    }
}
