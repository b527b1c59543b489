/*
 * Holds one SharedInstance, created at class load, and returns it.
 */
package unnamed;

public abstract class SharedInstanceHolder2 {
	public static final SharedInstance INSTANCE = new SharedInstance();

	public static final SharedInstance getInstance() {
		return INSTANCE;
	}
}
