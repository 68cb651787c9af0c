package ZenveRio;

import Preferences.PreferencesInterface;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Queries of the SCTDB over one connection to the JDBC URL of preference 0.
 */
public class GeneralUtilities {
    private static Connection connection;

    // Gives the rows of the query, each a Vector of strings, with the values as its parameters.
    static synchronized Vector query(String sql, String[] values) throws Exception {
	if (connection == null) {
	    connection = DriverManager.getConnection(PreferencesInterface.getInstance().getPreference(0));
	}
	PreparedStatement statement = connection.prepareStatement(sql);
	for (int i = 0; i < values.length; i++) statement.setString(i+1, values[i]);
	ResultSet rs = statement.executeQuery();
	int columns = rs.getMetaData().getColumnCount();
	Vector rows = new Vector();
	while (rs.next()) {
	    Vector row = new Vector();
	    for (int i = 1; i <= columns; i++) row.addElement(rs.getString(i));
	    rows.addElement(row);
	}
	statement.close();
	return rows;
    }
    // The first column of the rows.
    static Vector firstColumn(Vector rows) {
	Vector column = new Vector();
	for (int i = 0; i < rows.size(); i++) column.addElement(((Vector) rows.elementAt(i)).elementAt(0));
	return column;
    }
    /**
     * The test numbers of signoffType for the components of componentType in the detector whose
     * serial numbers lie from snStart to snEnd, in serial-number order.
     */
    public static Vector getSignoffDataTestNos(String detector, String snStart, String snEnd,
					       String componentType, String signoffType) throws Exception {
	return firstColumn(query("SELECT t.test_no FROM tests t JOIN items i ON t.serial_no = i.serial_no"+
			    " WHERE i.detector = ? AND i.serial_no BETWEEN ? AND ? AND i.component_type = ?"+
			    " AND t.test_type = ? ORDER BY i.serial_no, t.test_no",
			    new String[] {detector, snStart, snEnd, componentType, signoffType}));
    }
    /**
     * Serial number to its latest test number of signoffType, for the modules of the detector
     * whose serial numbers are like serialPattern.
     */
    static Hashtable latestTestNos(String detector, String serialPattern, String signoffType) throws Exception {
	Vector rows = query("SELECT i.serial_no, t.test_no FROM tests t JOIN items i ON t.serial_no = i.serial_no"+
			    " WHERE i.detector = ? AND i.serial_no LIKE ? AND t.test_type = ?"+
			    " ORDER BY t.test_date, t.test_no",
			    new String[] {detector, serialPattern, signoffType});
	Hashtable testNos = new Hashtable();
	for (int i = 0; i < rows.size(); i++) {
	    Vector row = (Vector) rows.elementAt(i);
	    testNos.put(row.elementAt(0), row.elementAt(1));
	}
	return testNos;
    }
    public static Hashtable getSignoffDataTestNo(String detector, String serialNo, String signoffType) throws Exception {
	return latestTestNos(detector, serialNo, signoffType);
    }
    public static Hashtable getSignoffDataTestNo(String detector, String signoffType) throws Exception {
	return latestTestNos(detector, "%", signoffType);
    }
    /**
     * The test number and raw data of the test; empty when it has none.
     */
    public static Vector getRawData(String testNo) throws Exception {
	Vector rows = query("SELECT test_no, raw_data FROM raw_data WHERE test_no = ?", new String[] {testNo});
	return rows.size() > 0 ? (Vector) rows.elementAt(0) : new Vector();
    }
    public static SCTDBTestInfoHolder getTestInfo(String testNo) throws Exception {
	Vector rows = query("SELECT test_no, serial_no, uploaded_by, test_type, test_date FROM tests WHERE test_no = ?",
			    new String[] {testNo});
	return new SCTDBTestInfoHolder((Vector) rows.elementAt(0));
    }
    public static String getUploaderInfo(String testNo) throws Exception {
	SCTDBTestInfoHolder info = getTestInfo(testNo);
	return "Uploaded by "+info.get(2)+" on "+info.get(4);
    }
    /**
     * The initials of the users at the module's location.
     */
    public static Vector getNameList(String serialNo) throws Exception {
	return firstColumn(query("SELECT u.initials FROM users u JOIN items i ON u.location = i.location"+
			    " WHERE i.serial_no = ? ORDER BY u.initials", new String[] {serialNo}));
    }
}
