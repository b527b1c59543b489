/*
 * Fills an expandable-text card's image, body and title from a feed item. When the item carries a
 * link, clicks on the card root become ComponentAction events pointing at that link. Without a
 * link the returned stream is empty, so the card emits nothing.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.google.android.material.textview.MaterialTextView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandableTextBinder2 implements CardPresenter {
    public final ExpandableTextItemBinding binding;

    public ExpandableTextBinder2(View view) {
        // Binding happens once in the constructor, so every call to bind reuses the same views.
        ExpandableTextItemBinding a = ExpandableTextItemBinding.bind(view);
        this.binding = a;
    }

    /**
     * The click's Unit value is ignored; only the uri and the feed item shape the action.
     */
    public static final ComponentAction createClickAction(Uri uri, FeedLead feedLead, Unit unit) {
        return new ComponentAction(new ComponentAction.Destination(null, uri, 1, null), feedLead, null, 4, null);
    }

    public static final ComponentAction mapClick(Function1 function, Object obj) {
        return (ComponentAction) function.invoke(obj);
    }

    @Override
    public Observable bind(FeedLead feedLead) {
        ImageView itemImage = this.binding.itemImage;
        ImageViewExtensions.loadImage(itemImage, ((AdaptiveCardModel.Element2.ExpandableTextElement) feedLead.detail()).item().imageUrl(), AspectRatio.Default.INSTANCE, 0, 4, null);
        ExpandableTextView expandableText = this.binding.expandableText;
        ExpandableTextViews.setContent(expandableText, ((AdaptiveCardModel.Element2.ExpandableTextElement) feedLead.detail()).bodyText());
        MaterialTextView titleText = this.binding.titleText;
        ToolbarHelper.applyText(titleText, ((AdaptiveCardModel.Element2.ExpandableTextElement) feedLead.detail()).item().title(), null, 2, null);
        Uri x = ((AdaptiveCardModel.Element2.ExpandableTextElement) feedLead.detail()).linkUri();
        // Each click yields a fresh ComponentAction built from the same uri and feedLead captured
        // here.
        if (x != null) {
            ConstraintLayout root = this.binding.getRoot();
            Observable a = ViewClickObservables.clicks(root);
            Function1 function = given -> createClickAction(x, feedLead, (Unit) given);
            Observable q = a.map(obj -> mapClick(function, obj));
            if (q != null) {
                return q;
            }
        }
        Observable a2 = Observable.empty();
        return a2;
    }
}
