/*
 * Adapter around a ViewPresenterHolder: getView and the KeySetProvider get() both return
 * provider.getViewOrNull(), so the two always agree.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper implements KeySetProvider {
    public final ViewPresenterHolder provider;

    public ViewWrapper(ViewPresenterHolder provider) {
        this.provider = provider;
    }

    public final View getView() {
      return this.provider.getViewOrNull();
   }

    @Override
    public final Object get() {
        return this.provider.getViewOrNull();
    }
}
