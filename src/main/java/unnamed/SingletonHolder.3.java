/*
 * Holds one SingletonObject, created eagerly and returned by getInstance.
 */
package unnamed;

public abstract class SingletonHolder {
    public static final SingletonObject INSTANCE = new SingletonObject();

    public static SingletonObject getInstance() {
        return INSTANCE;
    }
}
