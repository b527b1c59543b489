/*
 * Holds one SingletonImpl, created when the class loads, and returns it to every caller.
 */
package unnamed;

public abstract class SharedInstanceHolder4 {
    public static final SingletonImpl instance = new SingletonImpl();

    public static SingletonImpl getInstance() {
        return instance;
    }
}
