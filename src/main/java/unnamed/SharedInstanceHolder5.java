/*
 * Holds one SharedComponent, created when the class loads and returned by getInstance.
 */
package unnamed;

public abstract class SharedInstanceHolder5 {
    public static final SharedComponent INSTANCE = new SharedComponent();

    public static SharedComponent getInstance() {
        return INSTANCE;
    }
}
