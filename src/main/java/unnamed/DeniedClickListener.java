/*
 * Dialog click listener that fails the stored consent request with a fixed denial message,
 * whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DeniedClickListener implements DialogInterface.OnClickListener {
  public final ConsentRequest callback;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    callback.fail("Operation denied by user.");
  }

  public DeniedClickListener(ConsentRequest request) {
    callback = request;
  }
}
