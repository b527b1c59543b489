/*
 * View binding for a badge tile: bind finds the badge TextView under the given root and wraps both
 * views, with the root treated as a FrameLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TileBadgeBinding implements ViewBinding {
    public final TextView badge;
    public final FrameLayout root;

    public TileBadgeBinding(FrameLayout frameLayout, TextView badgeView) {
        this.root = frameLayout;
        this.badge = badgeView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static TileBadgeBinding bind(View rootView) {
        int id = ViewIdConstants.badge;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing child is reported through NullChecks.nullPointer with the full resource name
        // of the badge id.
        if (textView == null) {
            // The message names the missing resource. Null comes back only if NullChecks.nullPointer
            // returns normally.
            NullChecks.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }
        // The root is cast to FrameLayout, so passing any other view type throws
        // ClassCastException.
        return new TileBadgeBinding((FrameLayout) rootView, textView);
    }
}
