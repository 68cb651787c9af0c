package ZenveRio;

import java.util.Vector;

/**
 * One test's row of the SCTDB: test number, serial number, uploaded by, test type, date.
 */
public class SCTDBTestInfoHolder extends Vector {
    public SCTDBTestInfoHolder(Vector row) {
	super(row);
    }
}
