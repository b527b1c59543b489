/*
 * Holds typed references to a loading placeholder layout: a ConstraintLayout root, bindings for
 * the title, date and description children, and an image card binding. The static bind method
 * finds each child by id and wraps it in its own binding, and getRoot returns the root for the
 * view-binding contract.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AnimatedImageViewBinding loadingDate;
    public final AnimatedImageViewBinding loadingDescription;
    public final MaterialCardBinding loadingImage;
    public final AnimatedImageViewBinding loadingTitle;

    public LoadingBinding(ConstraintLayout rootView, AnimatedImageViewBinding loadingDate, AnimatedImageViewBinding loadingDescription, MaterialCardBinding loadingImage, AnimatedImageViewBinding loadingTitle) {
        this.rootView = rootView;
        this.loadingDate = loadingDate;
        this.loadingDescription = loadingDescription;
        this.loadingImage = loadingImage;
        this.loadingTitle = loadingTitle;
    }

    /**
     * Looks up the children in the order date, description, image, title, and each lookup runs
     * only if the previous one succeeded. When the chain breaks, i still holds the id of the first
     * missing view. Root must be a ConstraintLayout, or the cast at the end fails.
     */
    public static LoadingBinding bind(View root) {
        int i = ViewIds.loading_date;
        View date = ViewBindings.findChildViewById(root, i);
        if (date != null) {
            AnimatedImageViewBinding loadingDate = AnimatedImageViewBinding.bind(date);
            i = ViewIds.loading_description;
            View description = ViewBindings.findChildViewById(root, i);
            if (description != null) {
                AnimatedImageViewBinding loadingDescription = AnimatedImageViewBinding.bind(description);
                i = ViewIds.loading_image;
                View image = ViewBindings.findChildViewById(root, i);
                if (image != null) {
                    MaterialCardBinding loadingImage = MaterialCardBinding.bind(image);
                    i = ViewIds.loading_title;
                    View title = ViewBindings.findChildViewById(root, i);
                    if (title != null) {
                        AnimatedImageViewBinding loadingTitle = AnimatedImageViewBinding.bind(title);
                        return new LoadingBinding((ConstraintLayout) root, loadingDate, loadingDescription, loadingImage, loadingTitle);
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message, so a missing title reports
        // the name of the loading_title resource.
        String missingId = root.getResources().getResourceName(i);

        String message = "Missing required view with ID: ".concat(missingId);
        NullChecks.nullPointer(message);
        // Callers get null only if NullChecks.nullPointer returns without throwing.
        return null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
