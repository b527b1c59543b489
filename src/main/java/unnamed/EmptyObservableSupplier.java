/*
 * Supplies an RxJava Observable that completes immediately, without emitting any item, on every
 * invoke.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyObservableSupplier implements Style {
    @Override
    public Observable invoke() {
        Observable empty = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(empty, "empty(...)");
        return empty;
    }
}
