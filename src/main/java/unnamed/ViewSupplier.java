/*
 * Supplies the View from its ViewSource, fetched again on every call and checked by
 * Preconditions5.checkNotNull; get and getView do identical work.
 */
package unnamed;

import android.view.View;

public final class ViewSupplier implements Factory2 {
    public final ViewSource source;

    public ViewSupplier(ViewSource viewSource) {
        this.source = viewSource;
    }

    public final View getView() {
        View view = this.source.getView();
        Preconditions5.checkNotNull(view);
        return view;
    }

    @Override
    public final Object get() {
        View view = this.source.getView();
        Preconditions5.checkNotNull(view);
        return view;
    }
}
