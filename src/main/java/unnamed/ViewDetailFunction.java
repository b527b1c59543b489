/*
 * Wraps the factory's issue-details method as a two-argument function object bound to one
 * OverflowDetailFactory. The overflow list builder always puts it second in its sequence.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ViewDetailFunction extends BoundFunctionReference implements Function2 {
    public ViewDetailFunction(Object obj) {
        super(2, obj, OverflowDetailFactory.class, "overflowComponentDetailViewDetailOrNull", "overflowComponentDetailViewDetailOrNull(Lcom/evtetec/prism/card/ComponentData;Ljava/lang/String;)Lcom/evtetec/componentfeed/overflow/OverflowComponentDetail;", 0);
    }

    public final OverflowComponentDetail invokeViewDetail(FeedLead data, String key) {
        // Dereferences both arguments so that a null throws here, before the receiver is cast and
        // called.
        data.getClass();
        key.getClass();
        return OverflowDetailFactory.viewDetailOrNull((OverflowDetailFactory) this.receiver, data, key);
    }

    @Override
    public Object invoke(Object lead, Object reqKey) {
        return invokeViewDetail((FeedLead) lead, (String) reqKey);
    }
}
