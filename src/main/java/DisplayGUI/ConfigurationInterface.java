/*
 * Stateless class whose one shared instance is created when the class loads and returned by
 * getInstance().
 */
package DisplayGUI;

/**
 * The single configuration interface.
 */
public class ConfigurationInterface {
    private static ConfigurationInterface instance = new ConfigurationInterface();

    public static ConfigurationInterface getInstance() {
	return instance;
    }
}
