/*
 * Keeps one process-wide map from names to DataHolder2 objects, reached through the static
 * instance. Both registration methods lock the registry instance, so a batch registered via
 * registerAll cannot interleave with single registrations. The nested call from registerAll
 * re-enters the same lock.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ParametersRegistry {
    public static final ParametersRegistry instance;
    public final Map parameters;

    static {
        instance = new ParametersRegistry();
    }

    public ParametersRegistry() {
        // This is a plain HashMap, and the writers here guard it with the instance lock.
        parameters = new HashMap();
    }

    public static ParametersRegistry getInstance() {
        return instance;
    }

    // Registering an equal object again is allowed; a different one under the same name is rejected.
    public final void registerParameters(String key,
                                         DataHolder2 value) throws GeneralSecurityException {
        synchronized (this) {
            boolean containsKey = Boolean.valueOf(parameters.containsKey(key));
            if (containsKey) {
                if (parameters.get(key).equals(value)) {
                    return;
                }
                GeneralSecurityException securityException =
                        new GeneralSecurityException("Parameters object with name " + key +
                                " already exists (" + parameters.get(key) +
                                "), cannot insert " + value);
                throw securityException;
            }
            parameters.put(key, value);
        }
    }

    /**
     * Entries are added in the map's iteration order, and a conflict throws partway through.
     * Entries registered before the conflict stay in place.
     */
    public final synchronized void registerAll(Map map) throws GeneralSecurityException {
        Iterator iterator;
        iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key;
            key = (String) entry.getKey();
            DataHolder2 value2;
            value2 = (DataHolder2) entry.getValue();
            this.registerParameters(key, value2);
        }
    }
}
