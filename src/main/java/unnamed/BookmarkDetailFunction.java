/*
 * Wraps the factory's bookmark method as a two-argument function object bound to one
 * OverflowDetailFactory. The overflow list builder can then call it with a lead and a request key.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BookmarkDetailFunction extends BoundFunctionReference implements Function2 {
    public BookmarkDetailFunction(Object obj) {
        super(2, obj, OverflowDetailFactory.class, "overflowComponentDetailBookmarkOrNull", "overflowComponentDetailBookmarkOrNull(Lcom/evtetec/prism/card/ComponentData;Ljava/lang/String;)Lcom/evtetec/componentfeed/overflow/OverflowComponentDetail;", 0);
    }

    public final OverflowComponentDetail invokeBookmarkDetail(FeedLead data, String key) {
        // Dereferences both arguments so that a null throws here, before the receiver is cast and
        // called.
        data.getClass();
        key.getClass();
        return OverflowDetailFactory.bookmarkDetailOrNull((OverflowDetailFactory) this.receiver, data, key);
    }

    @Override
    public Object invoke(Object lead, Object reqKey) {
        return invokeBookmarkDetail((FeedLead) lead, (String) reqKey);
    }
}
