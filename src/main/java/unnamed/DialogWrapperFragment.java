/*
 * Wraps an existing Dialog in a platform DialogFragment so the fragment manager shows it.
 * newInstance clears the dialog's own cancel and dismiss listeners, and a separate cancel listener
 * is called from the fragment's onCancel. The dialog is held in a plain field that is never saved.
 * If the field is null, for example for an instance not made through newInstance, onCreateDialog
 * turns off dialog mode and returns a blank cached AlertDialog.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogWrapperFragment extends DialogFragment {
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public Dialog fallbackDialog;

    public static DialogWrapperFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogWrapperFragment dialogWrapperFragment = new DialogWrapperFragment();
        Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The old listeners are removed so that cancellation is reported only through the
        // fragment's onCancel path.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        dialogWrapperFragment.dialog = dialog2;
        // A null listener leaves the field null, and onCancel then does nothing.
        if (onCancelListener != null) {
            dialogWrapperFragment.cancelListener = onCancelListener;
        }
        return dialogWrapperFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Once showsDialog is off, the fragment shows no dialog window. The blank AlertDialog only
        // meets the non-null return and is created once, then reused.
        setShowsDialog(false);
        if (this.fallbackDialog == null) {
            this.fallbackDialog = new AlertDialog.Builder((Context) Preconditions.checkNotNull(getActivity())).create();
        }
        return this.fallbackDialog;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
    }
}
