/*
 * Holds one ServiceLocator, created at class load, and returns it.
 */
package unnamed;

public abstract class ServiceLocatorHolder {
	public static final ServiceLocator INSTANCE = new ServiceLocator();

	public static final ServiceLocator getInstance() {
		return INSTANCE;
	}
}
