/*
 * Binds a regular card's data to a media item view binding and turns its clicks into a stream of
 * ComponentAction values. bind fills the image, texts, badges and play button, then lets
 * updateLoadingState choose between the progress bar and the read badge. Only after that does it
 * call updateContentDescription, which reads the views' visibility back and so depends on this
 * order. Last, it merges the inline header's action stream with card-body clicks and overflow
 * clicks, both tagged with the card's title and the feed lead.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class MetadataCardBinder {
    /**
     * Filter predicate used by the sequence in updateContentDescription; it gives the same result
     * as hasText.
     */
    public static boolean hasTextFilter(CharSequence sequence) {
        return hasText(sequence);
    }

    public static ComponentAction applyOverflowClick(Function1 function, Object o) {
        return (ComponentAction) function.invoke(o);
    }

    /**
     * Action for a tap on the card body, built from its title and its own action; mask 4 leaves
     * the third constructor argument at its default.
     */
    public static ComponentAction cardClick(AdaptiveCardModel.GroupItem.RegularCard detail, FeedLead lead, Unit unit) {
        return new ComponentAction(new ComponentAction.CardClick(detail.getTitle(), detail.getAction()), lead, null, 4, null);
    }

    /**
     * Hide callback handed to updateProgressWithDefaults. It shows the read badge text and icon
     * again and hides the progress bar, undoing what updateLoadingState hid.
     */
    public static Unit onProgressHidden(MediaItemBinding binding) {
        MaterialTextView readBadgeText = binding.readBadgeLayout.readBadgeText;
        ToolbarHelper.show(readBadgeText);
        ImageView readBadgeIcon = binding.readBadgeLayout.readBadgeIcon;
        ToolbarHelper.show(readBadgeIcon);
        LinearProgressIndicator progressIndicator = binding.progressIndicator;
        ToolbarHelper.hide(progressIndicator);
        return Unit.INSTANCE;
    }

    /**
     * Same as cardClick, except that the action is the fixed overflow deep link instead of the
     * card's own action.
     */
    public static ComponentAction overflowClick(AdaptiveCardModel.GroupItem.RegularCard detail, FeedLead lead, Unit unit) {
        return new ComponentAction(new ComponentAction.CardClick(detail.getTitle(), DeepLinks.overflowAction()), lead, null, 4, null);
    }

    public static ComponentAction applyCardClick(Function1 function, Object o) {
        return (ComponentAction) function.invoke(o);
    }

    public static final Observable bind(MediaItemBinding binding, FeedLead lead) {
        // The cast is unchecked, so a lead whose detail is not a RegularCard throws
        // ClassCastException.
        AdaptiveCardModel.GroupItem.RegularCard detail = (AdaptiveCardModel.GroupItem.RegularCard) lead.detail();
        AppCompatImageView image = binding.image;
        Image cardImage = detail.getImage();
        // A card without an image passes a null URL, and a missing placeholder falls back to
        // Placeholder.Default.
        String url = cardImage != null ? cardImage.resolveUrl() : null;
        Placeholder placeholder = detail.getImageConfig().getPlaceholder();
        ViewBindingsKt.loadImageWithDefaults(image, url, placeholder == null ? Placeholder.Default.INSTANCE : placeholder, 0, 4, null);
        MaterialTextView title = binding.title;
        ToolbarHelper.setTextOrHide(title, detail.getTitle(), null, 2, null);
        MaterialTextView subtitle1 = binding.subtitle1;
        ToolbarHelper.setTextOrHide(subtitle1, ViewBindingsKt.joinTopicsF(detail), null, 2, null);
        MaterialTextView subtitle2 = binding.subtitle2;
        // subtitle2 and subtitle3 take the first and second subtitles, so a list with one entry
        // gives subtitle3 null and an empty list gives both null.
        ToolbarHelper.setTextOrHide(subtitle2, (CharSequence) CollectionsKt.firstOrNull(detail.getSubtitles()), null, 2, null);
        MaterialTextView subtitle3 = binding.subtitle3;
        ToolbarHelper.setTextOrHide(subtitle3, (CharSequence) CollectionsKt.getOrNull(detail.getSubtitles(), 1), null, 2, null);
        AvailabilityBadge availabilityBadge = detail.getAvailabilityBadge();
        MaterialTextView titleAvailabilityBadge = binding.titleAvailabilityBadge;
        ViewBindingsKt.bindTitle(availabilityBadge, titleAvailabilityBadge);
        PlayButton playButton = detail.getPlayButton();
        MaterialButton playIcon = binding.playIcon;
        ViewBindingsKt.bindButtonIcon(playButton, playIcon);
        TileBadgeBinding stateBadge = binding.stateBadge;
        ViewBindingsKt.bindLiveBadge(stateBadge, detail.getState().getBadge());
        // Must run before updateContentDescription, which reads the progress indicator's
        // visibility and content description.
        updateLoadingState(binding, detail, lead);
        ImageView overflowButton = binding.overflowButton;
        ToolbarHelper.showIf(overflowButton, detail.getShowOverflow(), null, 2, null);
        // Runs only after every text and visibility is set, because it reads them back from the
        // views.
        updateContentDescription(binding);
        ConstraintLayout regularStackedContainer = binding.regularStackedContainer;
        String string = binding.getRoot().getContext().getString(StringResources6.link);
        ToolbarHelper.setClickLabel(regularStackedContainer, string, null, 2, null);
        // Only the first inline action is bound; it is null when the card has no actions, no
        // inline list or an empty one.
        InlineContent findFirstItem = findFirstItem(detail);
        InlineHeaderBinding inline = binding.inline;
        ViewBindingsKt.bindHeader(inline, findFirstItem);
        InlineHeaderBinding headerInline = binding.inline;
        Observable bindHeaderDefaults = ViewBindingsKt.bindHeaderDefaults(headerInline, findFirstItem, lead, null, null, 12, null);
        MaterialCardView root = binding.getRoot();
        Observable rootClicks = ToolbarHelper.clicks(root, 0L, null, 3, null);
        Function1 toCardClick = unit -> cardClick(detail, lead, (Unit) unit);
        // Every tap on the card root maps to a CardClick carrying the card's title and its own
        // action.
        Observable cardClicks = rootClicks.map(unit -> applyCardClick(toCardClick, unit));
        ImageView overflow = binding.overflowButton;
        Observable overflowClicks = ViewClicks.clicks(overflow);
        Function1 toOverflowClick = unit -> overflowClick(detail, lead, (Unit) unit);
        // The merged stream emits header actions, card clicks and overflow clicks in the order
        // they arrive, and it completes only once all three have completed.
        Observable merge2 = Observable.merge(bindHeaderDefaults, cardClicks,
                overflowClicks.map(unit -> applyOverflowClick(toOverflowClick, unit)));
        merge2.getClass();
        return merge2;
    }

    // Joins the visible texts of the card into the container's content description
    public static final void updateContentDescription(MediaItemBinding binding) {
        View regularStackedContainer = binding.regularStackedContainer;
        StringBuilder builder = new StringBuilder();
        AppCompatTextView title = binding.title;
        // A view counts only while ToolbarHelper.isVisible reports it visible, so hidden texts add
        // nothing to the description.
        if (!ToolbarHelper.isVisible(title)) {
            title = null;
        }
        String str = title != null ? title.getText().toString() : null;
        AppCompatTextView subtitle1 = binding.subtitle1;
        if (!ToolbarHelper.isVisible(subtitle1)) {
            subtitle1 = null;
        }
        String str2 = subtitle1 != null ? subtitle1.getText().toString() : null;
        AppCompatTextView subtitle2 = binding.subtitle2;
        if (!ToolbarHelper.isVisible(subtitle2)) {
            subtitle2 = null;
        }
        String str3 = subtitle2 != null ? subtitle2.getText().toString() : null;
        AppCompatTextView subtitle3 = binding.subtitle3;
        if (!ToolbarHelper.isVisible(subtitle3)) {
            subtitle3 = null;
        }
        String str4 = subtitle3 != null ? subtitle3.getText().toString() : null;
        View progressIndicator = binding.progressIndicator;
        if (!ToolbarHelper.isVisible(progressIndicator)) {
            progressIndicator = null;
        }
        // Null and blank entries are dropped, and each remaining text is followed by ". ". For
        // example, a visible title News and subtitle1 Today, with the rest hidden, give News.
        // Today. with a trailing separator.
        for (Iterator iterator = SequenceUtilsKt.filter(CollectionsKt.asSequence((Iterable) ArrayUtilsKt.asList(new CharSequence[]{str, str2, str3, str4,
                progressIndicator != null ? progressIndicator.getContentDescription() : null})), given0 -> hasTextFilter((CharSequence) given0))
                .iterator(); iterator.hasNext();) {
            CharSequence sequence = (CharSequence) iterator.next();
            String string;
            if (sequence != null) {
                string = sequence.toString();
            } else {
                string = null;
            }
            // Entries reaching this point passed hasText and so are not null; the empty-string
            // fallback only covers the conversion.
            if (string == null) {
                string = "";
            }
            builder.append(string.concat(". "));
        }
        // Always overwrites the container's description; when nothing is visible it becomes the
        // empty string.
        regularStackedContainer.setContentDescription(builder.toString());
    }

    public static final boolean hasText(CharSequence sequence) {
        // False for null, empty or whitespace-only text.
        return !(sequence == null || StringUtilsKt.isBlank(sequence));
    }

    /**
     * Returns null when the actions, the inline list or its first element is absent.
     */
    public static final InlineContent findFirstItem(AdaptiveCardModel.GroupItem.RegularCard regularCard) {
        Actions2 t = regularCard.getActions();
        if (t != null) {
            List inline = t.getInline();
            if (inline != null) {
                return (InlineContent) CollectionsKt.firstOrNull(inline);
            }
        }
        return null;
    }

    public static final void updateLoadingState(MediaItemBinding mediaItemBinding, AdaptiveCardModel.GroupItem.RegularCard regularCard, FeedLead feedLead) {
        // Cards with progress hide the read badge first; updateProgressWithDefaults can later
        // restore it through onProgressHidden.
        if (regularCard.hasProgress()) {
            MaterialTextView readBadgeText2 = mediaItemBinding.readBadgeLayout.readBadgeText;
            ToolbarHelper.hide(readBadgeText2);
            ImageView readBadgeIcon2 = mediaItemBinding.readBadgeLayout.readBadgeIcon;
            ToolbarHelper.hide(readBadgeIcon2);
            // The progress value is looked up under ProgressKey in the lead's personalization map.
            // A value that is not an AsyncValue, or a missing one, is passed on as null.
            Object obj = feedLead.personalization().get(ProgressKey.INSTANCE);
            ValueState.AsyncValue asyncValue = obj instanceof ValueState.AsyncValue ? (ValueState.AsyncValue) obj : null;
            LinearProgressIndicator progressIndicator2 = mediaItemBinding.progressIndicator;
            ViewBindingsKt.updateProgressWithDefaults(progressIndicator2, asyncValue, null, () -> onProgressHidden(mediaItemBinding), 2, null);
            return;
        }
        // Without progress, the read badge text, its icon and the progress bar are all hidden.
        MaterialTextView readBadgeText = mediaItemBinding.readBadgeLayout.readBadgeText;
        ToolbarHelper.hide(readBadgeText);
        ImageView readBadgeIcon = mediaItemBinding.readBadgeLayout.readBadgeIcon;
        ToolbarHelper.hide(readBadgeIcon);
        LinearProgressIndicator progressIndicator = mediaItemBinding.progressIndicator;
        ToolbarHelper.hide(progressIndicator);
    }
}
