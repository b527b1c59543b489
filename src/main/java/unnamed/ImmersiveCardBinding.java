/*
 * View binding for an immersive card whose root is a MaterialCardView. bind finds each required
 * child by id, binds the two nested layouts through their own bind methods, and returns an object
 * holding direct references, so callers avoid repeated lookups. If any child is missing, bind
 * looks up that id's resource name and fails with it in the message instead of returning a partial
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ImmersiveCardBinding implements ViewBinding {
    public final MaterialCardView rootView;

    /**
     * Every view field is non-null once construction through bind succeeds, because bind checks
     * each lookup before building the object.
     */
    public final Space bottomSpace;

    public final ConstraintLayout bottomViews;

    public final View gradient;

    public final ImageView imageTitleLogo;

    public final MaterialButton immersiveBadge;

    public final TextView immersiveDetailTag;

    public final TextView immersiveHeadlineText;

    public final ImageView immersiveImageView;

    /**
     * Nested binding for the included inline layout. It is built from the child view found by id,
     * not from the root view.
     */
    public final InlineViewBinding inlineView;

    /**
     * Nested binding for the state badge layout, built the same way from its container child.
     */
    public final TileBadgeBinding stateBadge;

    public final ImageView subscriberExclusiveBadge;

    public ImmersiveCardBinding(MaterialCardView rootView, Space bottomSpace,
            ConstraintLayout bottomViews, View gradient, ImageView imageTitleLogo,
            MaterialButton immersiveBadge, TextView immersiveDetailTag,
            TextView immersiveHeadlineText, ImageView immersiveImageView,
            InlineViewBinding inlineView, TileBadgeBinding stateBadge,
            ImageView subscriberExclusiveBadge) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.bottomViews = bottomViews;
        this.gradient = gradient;
        this.imageTitleLogo = imageTitleLogo;
        this.immersiveBadge = immersiveBadge;
        this.immersiveDetailTag = immersiveDetailTag;
        this.immersiveHeadlineText = immersiveHeadlineText;
        this.immersiveImageView = immersiveImageView;
        this.inlineView = inlineView;
        this.stateBadge = stateBadge;
        this.subscriberExclusiveBadge = subscriberExclusiveBadge;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The lookups run in a fixed order and stop at the first missing child. id always holds the id
     * that was just tried, so the failure message names exactly that view. For example, if
     * gradient is absent, the block breaks with id equal to ViewIdConstants.gradient, and the two
     * views already found are discarded.
     */
    public static ImmersiveCardBinding bind(View view) {
        int id;
        // Each of the eleven break statements jumps past the constructor call to the single error
        // path after this block, so one handler serves every lookup.
        missingId: {
            id = ViewIdConstants.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(view, id);
            if (bottomSpace == null) {
                break missingId;
            }
            id = ViewIdConstants.bottom_views;
            ConstraintLayout bottomViews = ViewBindings.findChildViewById(view, id);
            if (bottomViews == null) {
                break missingId;
            }
            id = ViewIdConstants.gradient;
            View gradient = ViewBindings.findChildViewById(view, id);
            if (gradient == null) {
                break missingId;
            }
            id = ViewIdConstants.imageTitleLogo;
            ImageView imageTitleLogo = ViewBindings.findChildViewById(view, id);
            if (imageTitleLogo == null) {
                break missingId;
            }
            id = ViewIdConstants.immersiveBadge;
            MaterialButton immersiveBadge = ViewBindings.findChildViewById(view, id);
            if (immersiveBadge == null) {
                break missingId;
            }
            id = ViewIdConstants.immersiveDetailTag;
            TextView immersiveDetailTag = ViewBindings.findChildViewById(view, id);
            if (immersiveDetailTag == null) {
                break missingId;
            }
            id = ViewIdConstants.immersiveHeadlineText;
            TextView immersiveHeadlineText = ViewBindings.findChildViewById(view, id);
            if (immersiveHeadlineText == null) {
                break missingId;
            }
            id = ViewIdConstants.immersiveImageView;
            ImageView immersiveImageView = ViewBindings.findChildViewById(view, id);
            if (immersiveImageView == null) {
                break missingId;
            }
            id = ViewIdConstants.inline;
            View inline = ViewBindings.findChildViewById(view, id);
            if (inline == null) {
                break missingId;
            }
            // The nested layout is bound only after its container is confirmed to exist.
            InlineViewBinding inlineBinding = InlineViewBinding.bind(inline);
            id = ViewIdConstants.stateBadge;
            View stateBadge = ViewBindings.findChildViewById(view, id);
            if (stateBadge == null) {
                break missingId;
            }
            // Same pattern for the state badge: check that the container exists first, then bind
            // its layout.
            TileBadgeBinding stateBadgeBinding = TileBadgeBinding.bind(stateBadge);
            id = ViewIdConstants.subscriberExclusiveBadge;
            ImageView subscriberExclusiveBadge = ViewBindings.findChildViewById(view, id);
            if (subscriberExclusiveBadge == null) {
                break missingId;
            }

            // The cast assumes the bound view is the card root itself. Any other root type throws
            // ClassCastException.
            return new ImmersiveCardBinding((MaterialCardView) view, bottomSpace, bottomViews,
                    gradient, imageTitleLogo, immersiveBadge, immersiveDetailTag,
                    immersiveHeadlineText, immersiveImageView, inlineBinding, stateBadgeBinding,
                    subscriberExclusiveBadge);
        }
        // getResourceName turns the numeric id into its resource name, which makes the message
        // readable.
        String missingId = view.getResources().getResourceName(id);
        NullChecks.fail("Missing required view with ID: ".concat(missingId));
        // Returns null only if NullChecks.fail returns normally.
        return null;
    }
}
