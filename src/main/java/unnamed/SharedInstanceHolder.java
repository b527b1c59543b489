/*
 * Holds one ConfigValueProvider, created when the class loads, and returns that same instance on
 * every call.
 */
package unnamed;

public abstract class SharedInstanceHolder {

    public static final ConfigValueProvider instance = new ConfigValueProvider();

    public static ConfigValueProvider getInstance() {
        return instance;
    }

}
