/*
 * Wraps the factory's playback-completion method as a two-argument function object bound to one
 * OverflowDetailFactory. The overflow list builder offers it only while the component source has
 * items.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ProgressCompletedDetailFunction extends BoundFunctionReference implements Function2 {
    public ProgressCompletedDetailFunction(Object obj) {
        super(2, obj, OverflowDetailFactory.class, "overflowComponentDetailProgressCompletedOrNull", "overflowComponentDetailProgressCompletedOrNull(Lcom/evtetec/prism/card/ComponentData;Ljava/lang/String;)Lcom/evtetec/componentfeed/overflow/OverflowComponentDetail;", 0);
    }

    public final OverflowComponentDetail invokeProgressCompletedDetail(FeedLead data, String key) {
        // Dereferences both arguments so that a null throws here, before the receiver is cast and
        // called.
        data.getClass();
        key.getClass();
        return OverflowDetailFactory.progressCompletedDetailOrNull((OverflowDetailFactory) this.receiver, data, key);
    }

    @Override
    public Object invoke(Object lead, Object reqKey) {
        return invokeProgressCompletedDetail((FeedLead) lead, (String) reqKey);
    }
}
