/*
 * Static helpers that return a kotlinx.coroutines.k. One builds it from an int and a name through
 * ThreadPoolFactory; the other builds it from a name alone through NamedScopeFactory.
 */
package unnamed;

public abstract class CoroutineFactories {
    public static final kotlinx.coroutines.k createScope(int i, String string) {

        return ThreadPoolFactory.newNamedScheduledExecutor(i, string);
    }

    public static final kotlinx.coroutines.k createScopeByName(String string) {
        return NamedScopeFactory.create(string);
    }
}
