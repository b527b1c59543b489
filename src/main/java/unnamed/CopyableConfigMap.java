/*
 * Config store that seeds its inherited values map from a DefaultsProvider at construction, after
 * the base constructor has run. It can hand out a shallow HashMap copy, so callers can change the
 * copy without touching the store.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CopyableConfigMap extends ConfigStore {
    public final DefaultsProvider defaults;

    public CopyableConfigMap(Executor executor, ConfigStorage storage, DefaultsProvider defaults, ConfigParser parser, Context context) {
        super(executor, storage, parser, context);
        this.defaults = defaults;
        defaults.populate(values);
    }

    public final Map copyConfig() {
        return new HashMap<>(this.values);
    }
}
