/*
 * Wraps the add-bookmark operation of a given ItemStore2 as a one-argument function returning a
 * Completable, so it can be handed to code that takes a generic action.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class AddBookmarkReference extends BoundFunctionReference implements Function1 {
    public AddBookmarkReference(final Object object) {
        super(1, object, ItemStore2.class, "addBookmark",
                "addBookmark(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Completable;", 0);
    }

    public final Completable addBookmark(final ComponentData p1) {
        // Rejects a null component with a NullPointerException before the store is called.
        p1.getClass();
        return ((ItemStore2) this.receiver).addBookmark(p1);
    }

    @Override
    public Object invoke(final Object object) {
        return addBookmark((ComponentData) object);
    }
}
