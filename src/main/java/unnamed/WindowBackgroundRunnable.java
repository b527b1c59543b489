/*
 * Sets a stored Drawable as the activity window background, reaching the activity through
 * owner.host only when run executes, not at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class WindowBackgroundRunnable implements Runnable {
   public final Drawable drawable;
   public final WindowOwner owner;

   public WindowBackgroundRunnable(WindowOwner owner, Drawable drawable) {
      this.owner = owner;
      this.drawable = drawable;
   }

   @Override
   public final void run() {
      this.owner.host.activity.getWindow().setBackgroundDrawable(this.drawable);
   }
}
