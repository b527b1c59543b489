/*
 * Wraps the factory's share method as a two-argument function object bound to one
 * OverflowDetailFactory. The overflow list builder always puts it first in its sequence.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ShareDetailFunction extends BoundFunctionReference implements Function2 {
    public ShareDetailFunction(Object obj) {
        super(2, obj, OverflowDetailFactory.class, "overflowComponentDetailShareOrNull", "overflowComponentDetailShareOrNull(Lcom/evtetec/prism/card/ComponentData;Ljava/lang/String;)Lcom/evtetec/componentfeed/overflow/OverflowComponentDetail;", 0);
    }

    public final OverflowComponentDetail invokeShareDetail(FeedLead data, String key) {
        // Dereferences both arguments so that a null throws here, before the receiver is cast and
        // called.
        data.getClass();
        key.getClass();
        return OverflowDetailFactory.shareDetailOrNull((OverflowDetailFactory) this.receiver, data, key);
    }

    @Override
    public Object invoke(Object lead, Object reqKey) {
        return invokeShareDetail((FeedLead) lead, (String) reqKey);
    }
}
