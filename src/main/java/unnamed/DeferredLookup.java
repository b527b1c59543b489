/*
 * Captures an owner and a key so that LookupSource.lookup runs only when invoke is called, not
 * when the object is built.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public class DeferredLookup implements Function0 {
    public final LookupSource owner;
    public final String key;

    public DeferredLookup(LookupSource owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return LookupSource.lookup(this.owner, this.key);
    }
}
