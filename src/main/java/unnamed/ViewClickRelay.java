/*
 * Click listener that forwards each click, with the clicked view, to the stored ViewClickTarget's
 * onViewClicked method.
 */
package unnamed;

import android.view.View;

public final class ViewClickRelay implements View.OnClickListener {
    public final ViewClickTarget presenter;

    public ViewClickRelay(ViewClickTarget viewClickTarget) {
        this.presenter = viewClickTarget;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onViewClicked(view);
    }
}
