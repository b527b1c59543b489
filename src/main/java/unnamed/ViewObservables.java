/*
 * Wraps a view in a new ViewEventObservable on each call, throwing NullPointerException first if
 * the view is null.
 */
package unnamed;

import android.view.View;

import io.reactivex.Observable;

public abstract class ViewObservables {
    public static final Observable observeView(View view) {
        view.getClass();
        return new ViewEventObservable(view);
    }
}
