/*
 * Holds one SingletonBox created when the class loads; getInstance returns it.
 */
package unnamed;

public abstract class SingletonHolder {
    public static final SingletonBox instance = new SingletonBox();

    public static SingletonBox getInstance() {
        return instance;
    }
}
