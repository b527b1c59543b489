/*
 * Wraps the remove-bookmark operation of a given ItemStore2 as a one-argument function returning a
 * Completable, so it can be handed to code that takes a generic action.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class RemoveBookmarkReference extends BoundFunctionReference
        implements Function1 {
    public RemoveBookmarkReference(final Object object) {
        super(1, object, ItemStore2.class, "removeBookmark",
                "removeBookmark(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Completable;", 0);
    }

    public final Completable removeBookmark(final ComponentData arg1) {
        // Rejects a null component with a NullPointerException before the store is called.
        arg1.getClass();
        return ((ItemStore2) this.receiver).removeBookmark(arg1);
    }

    @Override
    public Object invoke(final Object object) {
        return removeBookmark((ComponentData) object);
    }
}
