/*
 * Implements Clock5.completeFor by returning an already-completed Completable for any non-null
 * seatId, so callers see completion at once and no work is done.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class CompletableStub implements Clock5 {
    @Override // unnamed.Clock5
    public Completable completeFor(String seatId) {
        Intrinsics.checkNotNullParameter(seatId, "seatId");
        Completable complete = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(complete, "complete(...)");
        return complete;
    }
}
