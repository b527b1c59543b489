/*
 * Holds a view weakly and passes its ViewTreeObserver to the subclass attach and detach hooks. It
 * does this only while the view can still be reached and its observer is alive; otherwise both
 * calls do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public abstract class ViewObserverBinding {
   public final WeakReference viewRef;

   public ViewObserverBinding(View view) {
      super();
      // The weak reference keeps this binding from holding the view in memory after it is
      // otherwise unreachable.
      this.viewRef = new WeakReference<>(view);
   }

   public final ViewTreeObserver getObserver() {
      View view = (View)this.viewRef.get();
      if (view == null) {
         return null;
      } else {
         ViewTreeObserver observer = view.getViewTreeObserver();
         if (observer == null) {
            return null;
         } else {
            // Calls on a ViewTreeObserver that is no longer alive throw IllegalStateException, so
            // a dead observer is treated as none.
            boolean alive = observer.isAlive();
            return !alive ? null : observer;
         }
      }
   }

   public final void attach() {
      ViewTreeObserver observer = this.getObserver();
      if (observer != null) {
         this.onAttach(observer);
      }
   }

   public final void detach() {
      ViewTreeObserver observer = this.getObserver();
      if (observer != null) {
         this.onDetach(observer);
      }
   }

   public abstract void onAttach(ViewTreeObserver observer);

   public abstract void onDetach(ViewTreeObserver observer);
}
