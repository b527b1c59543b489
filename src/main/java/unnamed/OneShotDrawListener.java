/*
 * Runs an action once, on the first draw after the listener is registered, and then removes itself
 * from the view's tree observer. The removal is posted to the main looper instead of being done
 * inside onDraw, because ViewTreeObserver does not allow an OnDrawListener to be removed while
 * draw callbacks are being dispatched.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final Function0 action;
    public final Handler handler;
    public boolean drawn;

    public OneShotDrawListener(View view, Function0 action) {
        this.view = view;
        this.action = action;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDraw() {
        // Further frames can be drawn before the posted removal runs, so this flag stops the
        // action from running twice.
        if (this.drawn) {
            return;
        }
        this.drawn = true;
        this.action.invoke();
        this.handler.post(() -> removeListener(this));
    }

    public static void removeListener(OneShotDrawListener listener) {
        // Removing a listener from a dead ViewTreeObserver throws, so removal is skipped once the
        // observer is no longer alive.
        if (listener.view.getViewTreeObserver().isAlive()) {
            listener.view.getViewTreeObserver().removeOnDrawListener(listener);
        }
    }
}
