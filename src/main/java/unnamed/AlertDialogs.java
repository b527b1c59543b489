package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the app's alert dialogs over a screen: a message under a title, a primary and a secondary
 * button, and what runs once the dialog has gone.
 */
public final class AlertDialogs {
    public final Context context;

    public AlertDialogs(Context context) {
        this.context = context;
    }

    public static void show$default(AlertDialogs dialogs, String message, String title, boolean cancelable,
                                    int requestCode, DialogButton primary, DialogButton secondary,
                                    DialogInterface.OnDismissListener onDismiss, int flags, Object unused) {
        // Bit 4 defaults cancelable to true.
        if ((flags & 4) != 0) {
            cancelable = true;
        }
        dialogs.show(message, title, cancelable, requestCode, primary, secondary, onDismiss);
    }

    /** requestCode names the request the dialog explains; the dialog itself does not use it. */
    public final AlertDialog show(String message, String title, boolean cancelable, int requestCode,
                                  DialogButton primary, DialogButton secondary, DialogInterface.OnDismissListener onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setCancelable(cancelable)
                .setPositiveButton(primary.getText(), primary.getOnClick())
                .setNegativeButton(secondary.getText(), secondary.getOnClick())
                .setOnDismissListener(onDismiss);
        return builder.show();
    }
}
