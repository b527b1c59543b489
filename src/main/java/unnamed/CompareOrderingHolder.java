/*
 * Holds a CompareOrdering created when the class loads; getInstance always returns that same
 * object.
 */
package unnamed;

public abstract class CompareOrderingHolder {
    public static final CompareOrdering INSTANCE = new CompareOrdering();

    public static CompareOrdering getInstance() {
        return INSTANCE;
    }
}
