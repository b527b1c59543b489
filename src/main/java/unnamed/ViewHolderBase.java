/*
 * Abstract base that passes a NativePlayer to Listener2. Subclasses must bind into a container
 * with an OptionsParcel, expose a view, view type, ad version and two callbacks, and handle
 * recycling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolderBase extends Listener2 {
   public ViewHolderBase(NativePlayer nativePlayer) {
      super(nativePlayer);
   }

   public abstract void bindView(ViewGroup adControlViewContainer, OptionsParcel config);

   public abstract int getViewType();

   public abstract View getView();

   public abstract AdVersion getAdVersion();

   public abstract ViewCallback getPrimaryCallback();

   public abstract ViewCallback getSecondaryCallback();

   public abstract void onRecycle();
}
