/*
 * A click listener that forwards every click to the presenter's onImageClick.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
    public final ViewClickTarget presenter;

    public ImageClickListener(ViewClickTarget presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // Valid only on ImageView instances; any other view makes the cast throw.
        presenter.onImageClick((ImageView) v);
    }
}
