/*
 * Binds the gallery's error layout to typed fields. bind looks up the action button, body text and
 * header text under the given root in that order, and builds the binding only when all three are
 * found; getRoot hands back that root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/** View binding of the gallery's error layout (gallery_error_layout), as ImageGalleryPresenter reads it. */
public final class GalleryErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton actionButton;
    public final TextView bodyText;
    public final TextView headerText;

    public GalleryErrorBinding(ConstraintLayout rootView, MaterialButton actionButton, TextView bodyText, TextView headerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.headerText = headerText;
    }

    /**
     * id always holds the view being looked up, so the failure message names the first one that is
     * missing: with the button present but no bodyText, it carries bodyText's resource name.
     */
    public static GalleryErrorBinding bind(View view) {
        int id = R.id.actionButton;
        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(view, id);
            if (bodyText != null) {
                id = R.id.headerText;
                TextView headerText = ViewBindings.findChildViewById(view, id);
                if (headerText != null) {
                    // The root is cast to ConstraintLayout, so bind expects the layout's root to
                    // be one.
                    return new GalleryErrorBinding((ConstraintLayout) view, actionButton, bodyText, headerText);
                }
            }
        }
        // Reached when any lookup finds nothing.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
