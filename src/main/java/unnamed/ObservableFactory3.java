/*
 * Exposes a PublishRelay only as a plain Observable, so subscribers cannot cast it back and push
 * values. asCallable defers this step and builds a new hidden view on each call.
 */
package unnamed;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.Objects;

public final class ObservableFactory3 {
    public static Observable hideToObservable(PublishRelay actionRelay) {
        Observable hide = actionRelay.hide();
        Objects.requireNonNull(hide);
        return hide;
    }

    public final Style asCallable(PublishRelay actionRelay) {
        Objects.requireNonNull(actionRelay);
        return () -> ObservableFactory3.hideToObservable(actionRelay);
    }
}
