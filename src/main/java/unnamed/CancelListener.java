/*
 * Turns a dialog cancel into a call to target.handleCancel(); the dialog argument itself is not
 * passed on.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final CancelHandler target;

   public CancelListener(CancelHandler target) {
      this.target = target;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      this.target.handleCancel();
   }
}
