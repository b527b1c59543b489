/*
 * Singleton Callable returning a new, empty, mutable HashMap on every call; asCallable exposes it
 * with caller-chosen key and value types.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public enum EmptyMapCallable implements Callable {

    INSTANCE;

    public static <K, V> Callable<Map<K, V>> asCallable() {
        return INSTANCE;
    }

    @Override
    public Map<Object, Object> call() throws Exception {
        return new HashMap<>();
    }
}
