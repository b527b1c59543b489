/*
 * Forwards a click to the stored handler's onImageClicked and treats the clicked view as an
 * ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener2 implements View.OnClickListener {
   public final ViewClickTarget handler;

   @Override
   public final void onClick(View view) {
      // The cast throws ClassCastException if this listener is set on a view that is not an
      // ImageView.
      this.handler.onImageClicked((ImageView) view);
   }

   public ImageClickListener2(ViewClickTarget handler) {
      this.handler = handler;
   }
}
