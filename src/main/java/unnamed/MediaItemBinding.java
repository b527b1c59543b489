/*
 * Holds typed references to every view in a media item card layout and builds them from an
 * inflated root view. The static bind method looks up each required child by ID in a fixed order.
 * It wraps three included layouts in their own binding classes and constructs the object only when
 * every lookup succeeds. The root must be a MaterialCardView and is stored twice, as root and as
 * card. If a lookup fails, bind passes the resource name of the first missing view to
 * ViewBindingErrors and returns null if that call returns.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once by the constructor, so a different root view needs a fresh
 * bind call.
 */
public final class MediaItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final InlineBinding inline;
    @NonNull
    public final Barrier overflowBarrier;
    @NonNull
    public final ImageView overflowButton;
    @NonNull
    public final MaterialButton playIcon;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    /**
     * Nested binding built by ReadBadgeBinding.bind from the child found under the readBadgeLayout
     * ID.
     */
    @NonNull
    public final ReadBadgeBinding readBadgeLayout;
    @NonNull
    public final ConstraintLayout regularStackedContainer;
    /**
     * Same object as root: bind casts rootView for this field instead of looking up a child view.
     */
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final Guideline stackedContentBottomGuideline;
    @NonNull
    public final Guideline stackedContentLeftGuideline;
    @NonNull
    public final Guideline stackedContentRightGuideline;
    /**
     * Nested binding built by TileBadgeBinding.bind from the child found under the stateBadge ID.
     */
    @NonNull
    public final TileBadgeBinding stateBadge;
    @NonNull
    public final MaterialTextView subtitle1;
    @NonNull
    public final MaterialTextView subtitle2;
    @NonNull
    public final MaterialTextView subtitle3;
    @NonNull
    public final ConstraintLayout subtitleContainer;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView titleAvailabilityBadge;

    /**
     * Stores each argument as given, with no checks. bind passes the same object for rootView and
     * card, but other callers get no check that the two match.
     */
    public MediaItemBinding(@NonNull MaterialCardView rootView,
            @NonNull Space bottomSpace,
            @NonNull AppCompatImageView image,
            @NonNull InlineBinding inline,
            @NonNull Barrier overflowBarrier,
            @NonNull ImageView overflowButton,
            @NonNull MaterialButton playIcon,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull ReadBadgeBinding readBadgeLayout,
            @NonNull ConstraintLayout regularStackedContainer,
            @NonNull MaterialCardView card,
            @NonNull Guideline stackedContentBottomGuideline,
            @NonNull Guideline stackedContentLeftGuideline,
            @NonNull Guideline stackedContentRightGuideline,
            @NonNull TileBadgeBinding stateBadge,
            @NonNull MaterialTextView subtitle1,
            @NonNull MaterialTextView subtitle2,
            @NonNull MaterialTextView subtitle3,
            @NonNull ConstraintLayout subtitleContainer,
            @NonNull MaterialTextView title,
            @NonNull MaterialTextView titleAvailabilityBadge) {
        this.root = rootView;
        this.bottomSpace = bottomSpace;
        this.image = image;
        this.inline = inline;
        this.overflowBarrier = overflowBarrier;
        this.overflowButton = overflowButton;
        this.playIcon = playIcon;
        this.progressIndicator = progressIndicator;
        this.readBadgeLayout = readBadgeLayout;
        this.regularStackedContainer = regularStackedContainer;
        this.card = card;
        this.stackedContentBottomGuideline = stackedContentBottomGuideline;
        this.stackedContentLeftGuideline = stackedContentLeftGuideline;
        this.stackedContentRightGuideline = stackedContentRightGuideline;
        this.stateBadge = stateBadge;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.subtitle3 = subtitle3;
        this.subtitleContainer = subtitleContainer;
        this.title = title;
        this.titleAvailabilityBadge = titleAvailabilityBadge;
    }

    /**
     * Makes nineteen ID lookups, each nested inside the success of the previous one, so the first
     * absent view stops the search. The later IDs are not looked up at all.
     */
    public static MediaItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when a check fails and control
        // drops out of the nest, id names the view that was not found.
        int id;
        id = ViewIdConstants.bottomSpace;
        // findChildViewById searches the descendants of rootView. Its generic result is assigned
        // straight to a typed local, so a view of another class under this ID fails with
        // ClassCastException rather than taking the missing-view path.
        Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
        if (bottomSpace != null) {
            id = ViewIdConstants.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = ViewIdConstants.inline;
                // Fetched as a plain View and wrapped at once by InlineBinding.bind. The field
                // keeps the nested binding, not this view.
                View inline = ViewBindings.findChildViewById(rootView, id);
                if (inline != null) {
                    InlineBinding bindInline = InlineBinding.bind(inline);
                    id = ViewIdConstants.overflowBarrier;
                    Barrier overflowBarrier = ViewBindings.findChildViewById(rootView, id);
                    if (overflowBarrier != null) {
                        id = ViewIdConstants.overflowButton;
                        ImageView overflowButton = ViewBindings.findChildViewById(rootView, id);
                        if (overflowButton != null) {
                            id = ViewIdConstants.playIcon;
                            MaterialButton playIcon = ViewBindings.findChildViewById(rootView, id);
                            if (playIcon != null) {
                                id = ViewIdConstants.progressIndicator;
                                LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                                if (progressIndicator != null) {
                                    id = ViewIdConstants.readBadgeLayout;
                                    // Same pattern as inline: the found child is handed to its own
                                    // binding class before the next lookup runs.
                                    View readBadgeLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (readBadgeLayout != null) {
                                        ReadBadgeBinding bindReadBadgeLayout = ReadBadgeBinding.bind(readBadgeLayout);
                                        id = ViewIdConstants.regular_stacked_container;
                                        ConstraintLayout regularStackedContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (regularStackedContainer != null) {
                                            // No lookup here: the root itself is cast. This throws
                                            // ClassCastException if the root is not a
                                            // MaterialCardView, and id keeps the previous lookup's
                                            // value.
                                            MaterialCardView card = (MaterialCardView) rootView;
                                            id = ViewIdConstants.stackedContentBottomGuideline;
                                            Guideline stackedContentBottomGuideline = ViewBindings.findChildViewById(rootView, id);
                                            if (stackedContentBottomGuideline != null) {
                                                id = ViewIdConstants.stackedContentLeftGuideline;
                                                Guideline stackedContentLeftGuideline = ViewBindings.findChildViewById(rootView, id);
                                                if (stackedContentLeftGuideline != null) {
                                                    id = ViewIdConstants.stackedContentRightGuideline;
                                                    Guideline stackedContentRightGuideline = ViewBindings.findChildViewById(rootView, id);
                                                    if (stackedContentRightGuideline != null) {
                                                        id = ViewIdConstants.stateBadge;
                                                        // The third included layout. As with inline and
                                                        // readBadgeLayout, only the wrapped binding reaches
                                                        // the constructor.
                                                        View stateBadge = ViewBindings.findChildViewById(rootView, id);
                                                        if (stateBadge != null) {
                                                            TileBadgeBinding bindStateBadge = TileBadgeBinding.bind(stateBadge);
                                                            id = ViewIdConstants.subtitle1;
                                                            MaterialTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (subtitle1 != null) {
                                                                id = ViewIdConstants.subtitle2;
                                                                MaterialTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (subtitle2 != null) {
                                                                    id = ViewIdConstants.subtitle3;
                                                                    MaterialTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (subtitle3 != null) {
                                                                        id = ViewIdConstants.subtitleContainer;
                                                                        ConstraintLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (subtitleContainer != null) {
                                                                            id = ViewIdConstants.title;
                                                                            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
                                                                            if (title != null) {
                                                                                id = ViewIdConstants.titleAvailabilityBadge;
                                                                                MaterialTextView titleAvailabilityBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                if (titleAvailabilityBadge != null) {
                                                                                    // Reached only when all nineteen lookups succeeded.
                                                                                    // rootView is cast again for the root field, so root
                                                                                    // and card hold the same object.
                                                                                    return new MediaItemBinding((MaterialCardView) rootView, bottomSpace, image, bindInline, overflowBarrier, overflowButton, playIcon, progressIndicator, bindReadBadgeLayout, regularStackedContainer, card, stackedContentBottomGuideline, stackedContentLeftGuideline, stackedContentRightGuideline, bindStateBadge, subtitle1, subtitle2, subtitle3, subtitleContainer, title, titleAvailabilityBadge);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control falls through to here from whichever check failed first. getResourceName turns
        // the numeric ID into its package:type/entry name and throws Resources.NotFoundException
        // if the ID has no resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Example: if title is absent, every earlier check passes and id holds
        // ViewIdConstants.title, so the message names that resource.
        ViewBindingErrors.reportMissing("Missing required view with ID: ".concat(missingId2));
        // Callers must handle null, because this line is reached whenever reportMissing returns
        // normally.
        return null;
    }

    /**
     * Satisfies ViewBinding by returning the card passed to bind, the same object as card.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }
}
