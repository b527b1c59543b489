/*
 * Handles component actions whose URI is not Uri.EMPTY, turning each into a FeedEvent.Navigate
 * emitted as an Observable.
 */
package unnamed;

import android.net.Uri;

import io.reactivex.Observable;

public final class NonEmptyUriSource extends ComponentActionHandler {
    @Override
    public boolean canHandle(ComponentAction action) {
        action.getClass();
        return !ObjectEquality.areEqual(action.getUri(), Uri.EMPTY);
    }

    @Override
    public Observable handle(ComponentAction action) {
        action.getClass();
        return RxConversions.toObservable(new FeedEvent.Navigate(action));
    }
}
