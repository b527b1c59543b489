/*
 * Holds typed references to the views of one inflated screen layout: a nested button set, a
 * recycler, title and subtitle text, an error container, a progress spinner and a top banner.
 * inflate turns the layout resource into a view tree and passes it to bind. bind looks each child
 * up by id and builds the object only when every lookup succeeds. When a lookup fails, bind stops
 * and reports the resource name of the first missing id through NullChecks.fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityEntitySelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonSetBinding buttonSet;

    @NonNull
    public final RecyclerView entitiesRecycler;

    @NonNull
    public final MaterialTextView entitySelectionSubtitle;

    @NonNull
    public final MaterialTextView entitySelectionTitle;

    @NonNull
    public final ConstraintLayout errorContainer;

    @NonNull
    public final CircularProgressIndicator loadingSpinner;

    /**
     * When the object comes from bind, this field is given the layout root itself, so it and
     * rootView hold the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View topBanner;

    /**
     * Stores the references as given, with no lookup or check, so callers other than bind must
     * supply views that belong together.
     */
    public ActivityEntitySelectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ButtonSetBinding buttonSet,
            @NonNull RecyclerView entitiesRecycler,
            @NonNull MaterialTextView entitySelectionSubtitle,
            @NonNull MaterialTextView entitySelectionTitle,
            @NonNull ConstraintLayout errorContainer,
            @NonNull CircularProgressIndicator loadingSpinner,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View topBanner
    ) {
        this.rootView = rootView;
        this.buttonSet = buttonSet;
        this.entitiesRecycler = entitiesRecycler;
        this.entitySelectionSubtitle = entitySelectionSubtitle;
        this.entitySelectionTitle = entitySelectionTitle;
        this.errorContainer = errorContainer;
        this.loadingSpinner = loadingSpinner;
        this.contentLayout = contentLayout;
        this.topBanner = topBanner;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        ConstraintLayout root = this.rootView;
        return root;
    }

    /**
     * Inflates the layout and binds it; when attachToParent is true, the new root is added to
     * parent as its last child.
     */
    @NonNull
    public static ActivityEntitySelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent,
            boolean attachToParent
    ) {
        LayoutInflater layoutInflater = inflater;
        ViewGroup parentView = parent;
        boolean shouldAttachToParent = attachToParent;

        int resId = LayoutIds2.activity_entity_selection;
        // Inflating with attach set to false returns the layout's own root rather than parent,
        // which bind needs in order to find the children; attaching is done separately below.
        View inflated = layoutInflater.inflate(resId, parentView, false);

        if (shouldAttachToParent) {
            parent.addView(inflated);
        }

        return bind(inflated);
    }

    @NonNull
    public static ActivityEntitySelectionBinding bind(@NonNull View rootView) {
        // Children are looked up in a fixed order, each lookup nested inside the previous success,
        // so the first id that is not found ends the search and is the one reported.
        View view = rootView;

        // Id of the child view currently being looked up, reported if it is missing
        int buttonSetId = R.id.button_set;
        int missingId = buttonSetId;
        View buttonSetView = ViewBindings.findChildViewById(view, buttonSetId);

        if (buttonSetView != null) {
            // The included button set gets its own binding from the found child view before the
            // remaining lookups run.
            ButtonSetBinding buttonSet = ButtonSetBinding.bind(buttonSetView);

            int entitiesRecyclerId = R.id.entitiesRecycler;
            missingId = entitiesRecyclerId;
            View entitiesRecyclerView = ViewBindings.findChildViewById(view, entitiesRecyclerId);

            if (entitiesRecyclerView != null) {
                // Each cast assumes the layout declares this id on a view of the matching type; a
                // view of another type under the same id throws ClassCastException.
                RecyclerView entitiesRecycler = (RecyclerView) entitiesRecyclerView;

                int subtitleId = R.id.entitySelectionSubtitle;
                missingId = subtitleId;
                View subtitleView = ViewBindings.findChildViewById(view, subtitleId);

                if (subtitleView != null) {
                    MaterialTextView entitySelectionSubtitle = (MaterialTextView) subtitleView;

                    int titleId = R.id.entitySelectionTitle;
                    missingId = titleId;
                    View titleView = ViewBindings.findChildViewById(view, titleId);

                    if (titleView != null) {
                        MaterialTextView entitySelectionTitle = (MaterialTextView) titleView;

                        int errorContainerId = R.id.errorContainer;
                        missingId = errorContainerId;
                        View errorContainerView = ViewBindings.findChildViewById(view, errorContainerId);

                        if (errorContainerView != null) {
                            ConstraintLayout errorContainer = (ConstraintLayout) errorContainerView;

                            int loadingSpinnerId = R.id.loadingSpinner;
                            missingId = loadingSpinnerId;
                            View loadingSpinnerView = ViewBindings.findChildViewById(view, loadingSpinnerId);

                            if (loadingSpinnerView != null) {
                                CircularProgressIndicator loadingSpinner = (CircularProgressIndicator) loadingSpinnerView;

                                // The root is cast rather than looked up, so it is never reported
                                // as missing; a root that is not a ConstraintLayout fails here
                                // with ClassCastException.
                                ConstraintLayout contentLayout = (ConstraintLayout) view;

                                int topBannerId = R.id.topBanner;
                                missingId = topBannerId;
                                View topBannerView = ViewBindings.findChildViewById(view, topBannerId);

                                if (topBannerView != null) {
                                    View topBanner = topBannerView;

                                    return new ActivityEntitySelectionBinding(
                                            contentLayout,
                                            buttonSet,
                                            entitiesRecycler,
                                            entitySelectionSubtitle,
                                            entitySelectionTitle,
                                            errorContainer,
                                            loadingSpinner,
                                            contentLayout,
                                            topBanner
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup, and missingId holds that lookup's id. For example,
        // it holds R.id.entitySelectionTitle when the button set, recycler and subtitle were found
        // but the title was not.
        String missing = view.getResources().getResourceName(missingId);
        NullChecks.fail("Missing required view with ID: " + missing);

        // This null is returned only if NullChecks.fail returns normally.
        return null;
    }
}
