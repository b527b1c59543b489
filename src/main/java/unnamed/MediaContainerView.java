/*
 * A FrameLayout holding an image scale type in a public field; setImageScaleType stores the value
 * without redrawing or touching any child view.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class MediaContainerView extends FrameLayout {
   public ImageView.ScaleType scaleType;

   public MediaContainerView(Context context) {
      super(context);
   }

   public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {
      this.scaleType = scaleType;
   }

   public void setMediaContent(@NonNull ReadinessState content) {
   }
}
