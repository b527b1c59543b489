/*
 * Wraps the factory's download method as a two-argument function object bound to one
 * OverflowDetailFactory. The overflow list builder can then call it with a lead and a request key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DownloadDetailFunction extends BoundFunctionReference implements Function2 {
    public DownloadDetailFunction(Object obj) {
        super(2, obj, OverflowDetailFactory.class, "overflowComponentDetailDownloadOrNull", "overflowComponentDetailDownloadOrNull(Lcom/evtetec/prism/card/ComponentData;Ljava/lang/String;)Lcom/evtetec/componentfeed/overflow/OverflowComponentDetail;", 0);
    }

    public final OverflowComponentDetail invokeDownloadDetail(FeedLead data, String key) {
        // Dereferences both arguments so that a null throws here, before the receiver is cast and
        // called.
        data.getClass();
        key.getClass();
        return OverflowDetailFactory.downloadDetailOrNull((OverflowDetailFactory) this.receiver, data, key);
    }

    @Override
    public Object invoke(Object lead, Object reqKey) {
        return invokeDownloadDetail((FeedLead) lead, (String) reqKey);
    }
}
