/*
 * Holds a Drawable, checked with ArgumentChecks2.checkNotNull, and hands out copies of it. get
 * builds a new drawable from the constant state when there is one, and otherwise returns the held
 * original. initialize calls prepareToDraw on the bitmap behind a BitmapDrawable or FrameDrawable
 * and does nothing for other drawables.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class PrepareableDrawable implements Request2, Preparable {
   public final Drawable drawable;

   public PrepareableDrawable(Drawable drawable) {
      this.drawable = (Drawable) ArgumentChecks2.checkNotNull(drawable);
   }

   @Override
   public final Drawable get() {
      Drawable.ConstantState constantState = this.drawable.getConstantState();
      return constantState == null ? this.drawable : constantState.newDrawable();
   }

   @Override
   public void initialize() {
      Drawable drawable = this.drawable;
      if (drawable instanceof BitmapDrawable) {
         (((BitmapDrawable)drawable).getBitmap()).prepareToDraw();
      } else if (drawable instanceof FrameDrawable) {
         (((FrameDrawable)drawable).getFrameBitmap()).prepareToDraw();
      }
   }
}
