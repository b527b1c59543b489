/*
 * Contract for an ad controller tied to a MediaPlayer2. It exposes prepare, initialize, start and
 * release, ad info, status and breaks, and Observable streams for changes, errors, completion,
 * progress, clicks and events. Several hooks have empty default bodies, observeNothing returns a
 * stream that never emits, and convertPositionDefault fills default arguments for convertPosition.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface AdsManager {
    AdInfo getAdInfo();
    AdStatus getAdStatus();
    Observable observeChanges();
    Observable observeErrors();
    Observable observeCompletion();
    Observable observeProgress();
    Observable observeAdBreaks();
    Observable observeClick();
    Observable observeEvents();

    List getAdBreaks(int i);

    void release();

    void setEnabled(boolean active);

    Single prepare(int i, MediaPlayer2 mediaPlayer);

    void initialize();

    int getPositionOffset(int i);

    boolean isActive();

    boolean isReady();

    default Observable observeNothing() {
        Observable never = Observable.never();

        return never;
    }

    default void attachViews(ViewGroup viewGroup, View... views) {
    }

    default void onStateChanged(int value) {
    }

    int convertPosition(int position, TimeUnit unit);

    default void start() {
    }

    /**
     * Default-argument bridge for {@link #convertPosition}: the unit falls back to milliseconds when bit 2 of the mask is set.
     */
    static int convertPositionDefault(final AdsManager ads, final int position, TimeUnit unit, final int n, final Object o) {
        // A non-null o marks a super call, which this bridge rejects; only the null path forwards
        // to convertPosition.
        if (o == null) {
            // Example: n = 2 replaces any passed unit with MILLISECONDS, while n = 0 keeps the
            // caller's unit.
            if ((n & 0x2) != 0x0) {
                unit = TimeUnit.MILLISECONDS;

            }
            return ads.convertPosition(position, unit);
        }
        final String s = "Super calls with default arguments not supported in this target, function: convertAbsolutePositionToContentPosition";

        UnsupportedCalls.fail(s);
        // Reached only if UnsupportedCalls.fail returns, in which case 0 is the result.
        return 0;
    }
}
