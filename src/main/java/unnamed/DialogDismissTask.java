/*
 * Timer task that, when it fires, dismisses an alert dialog, cancels its timer and then notifies
 * an optional callback.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

public final class DialogDismissTask extends TimerTask {

    @NonNull
    public final Timer timer;

    @NonNull
    public final AlertDialog dialog;

    @Nullable
    public final DialogCallback callback;

    public DialogDismissTask(@NonNull DialogOwner dialogOwner, @NonNull final AlertDialog dialog, @NonNull final Timer timer, @Nullable DialogCallback callback) {
        super();
        this.dialog = dialog;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        // Cancelling from inside run makes this the timer's last execution, so the dismissal
        // happens once.
        this.timer.cancel();
        DialogCallback callback = this.callback;
        // With no callback, the dismissal and cancellation still happen.
        if (callback != null) {
            callback.onDismissed();
        }

    }
}
