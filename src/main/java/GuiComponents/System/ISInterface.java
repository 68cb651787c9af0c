/*
 * Creates on first use the one instance, which holds an IS Repository. If the Repository
 * constructor throws, the exception passes out of getInstance, no instance is kept, and the next
 * call tries again.
 */
package GuiComponents.System;

import is.Repository;

/**
 * The program's single access point to IS.
 */
public class ISInterface {
    private static ISInterface instance;
    private Repository repository;

    private ISInterface() throws Exception {
	repository = new Repository();
    }
    public static synchronized ISInterface getInstance() throws Exception {
	if (instance == null) instance = new ISInterface();
	return instance;
    }
    public Repository getRepository() {
	return repository;
    }
}
