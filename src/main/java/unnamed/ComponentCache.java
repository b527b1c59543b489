/*
 * Lazily builds one ComponentEntry per ad format and keeps it in a map. Each entry pairs a
 * ResourcePool configured for that format with an EntryFactory over the same pool.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ComponentCache {
    public final HashMap components = new HashMap();

    public final ComponentEntry getOrCreate(AdFormat adFormat, Context context, CallbackHolder callbackHolder, CreateOptions options) {
        ComponentEntry cached = (ComponentEntry) components.get(adFormat);

        // On a cache hit, the context, callback holder and options passed to this call are
        // ignored; the first call's values stay in effect.
        if (cached != null) {
            return cached;
        }

        ResourcePool pool = new ResourcePool(PoolConfig.forFormat(adFormat, context));
        EntryFactory factory = new EntryFactory(pool, callbackHolder, options);

        ComponentEntry entry = new ComponentEntry(pool, factory);
        components.put(adFormat, entry);

        return entry;
    }
}
