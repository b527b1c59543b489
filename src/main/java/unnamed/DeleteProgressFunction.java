/*
 * Bound function reference that, when invoked with a ComponentData, calls deleteProgress on its
 * PlaybackController2 receiver and returns the resulting Completable.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class DeleteProgressFunction extends BoundFunctionRef implements Function1<ComponentData, Completable> {
    public DeleteProgressFunction(Object receiver) {
        super(1, receiver, PlaybackController2.class, "deleteProgress", "deleteProgress(Lcom/evtetec/prism/card/ComponentData;)Lio/reactivex/Completable;", 0);
    }

    @Override
    public final Completable invoke(ComponentData p1) {
        // Dereferencing p1 makes a null argument fail here, before the receiver is reached.
        p1.getClass();
        return ((PlaybackController2) this.receiver).deleteProgress(p1);
    }
}
