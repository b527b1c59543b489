/*
 * Exposes one SharedState, created when the class loads and returned by getInstance.
 */
package unnamed;

public abstract class SharedStateHolder {
    public static final SharedState INSTANCE = new SharedState();

    public static SharedState getInstance() {
        return INSTANCE;
    }
}
