/*
 * Binds a carousel card and returns its events as one Observable; the card has a title, a
 * horizontally scrolled list of items and up to two action buttons. The constructor sets up the
 * RecyclerView once with a shared view pool, a single adapter and no item animator. Each bind()
 * call then refreshes the title, buttons, impression tracking and list contents for one FeedLead.
 * The primary URI comes from the first action of the action header, the secondary URI from the
 * second action of the title header. Adapter events and both buttons' clicks are merged into one
 * stream of ComponentAction values.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a carousel card with a title, a horizontal item list and primary and
 * secondary action buttons.
 */
public final class ImageCarouselBinder implements CardPresenter {
    public final RecyclerView.RecycledViewPool pool;
    public final OptionsListAdapter adapter;
    public final ComponentCatalog actions;
    public final RecyclerBinder impressions;
    public final CarouselCardBinding binding;

    public ImageCarouselBinder(RecyclerView.RecycledViewPool recycledPool, View view, ComponentCatalog componentActions, RecyclerBinder listImpressions) {
        recycledPool.getClass();
        view.getClass();
        componentActions.getClass();
        listImpressions.getClass();

        this.pool = recycledPool;
        this.actions = componentActions;
        this.impressions = listImpressions;
        // One adapter lives for the binder's lifetime and is reused across bind() calls;
        // submitList replaces its contents on each bind.
        this.adapter = new OptionsListAdapter(1, ArrayUtils.defaults(), new DefaultDiffCallback(), null, 8, null);
        CarouselCardBinding b = CarouselCardBinding.from(view);
        b.carousel.setRecycledViewPool(this.pool);
        b.carousel.setAdapter(this.adapter);
        b.carousel.setItemAnimator(null);

        this.binding = b;
    }

    @Override
    public Observable bind(FeedLead feedLead) {
        feedLead.getClass();
        CardModel.Component.CardItem item = (CardModel.Component.CardItem) feedLead.getModel();
        TextView textView = this.binding.title;
        textView.getClass();
        Header3 header3 = item.getTitleHeader();
        TextModel text = null;
        if (header3 != null) {
            text = header3.getText();
        }

        ToolbarHelper.bindText(textView, text, null, 2, null);
        // Both lookups also set button visibility and labels as they resolve the URIs.
        Uri secondaryUri = bindSecondaryUri(item);
        Uri primaryUri = resolvePrimaryUri(item);
        RecyclerBinder recyclerBinder2 = this.impressions;
        RecyclerView rvCarousel = this.binding.carousel;
        rvCarousel.getClass();
        // Impression tracking maps a position to its item by reading the adapter's current list,
        // so positions refer to whichever list was submitted last.
        recyclerBinder2.attach(rvCarousel, item.getTracking().getKeys(), (given0) -> getItemAt(this, (Integer) given0));
        ComponentCatalog contentListController = this.actions;
        OptionsListAdapter adapter = this.adapter;
        adapter.submitList(ContentBinders.bindItems(item.getItems(), adapter, contentListController, null, 8, null));
        Observable observable = this.adapter.events();
        MaterialButton btnPrimary = this.binding.primaryButton;
        btnPrimary.getClass();
        Observable observable1 = ClickEvents.clicks(btnPrimary);
        // Each primary click becomes a ComponentAction carrying this bind's primary URI and
        // FeedLead, both captured when the stream is built.
        Function1 function1 = (given0) -> buildPrimaryAction(primaryUri, feedLead, (Unit) given0);
        Observable observable2 = observable1.map((given0) -> applyFunction(function1, given0));
        Observable observable3;
        // Without a secondary URI the secondary stream is empty, so the merged stream emits only
        // adapter events and primary clicks. Secondary clicks go through
        // ToolbarHelper.throttledClicks, while primary clicks use plain ClickEvents.clicks.
        if (secondaryUri != null) {
            MaterialButton btnSecondary = this.binding.secondaryButton;
            btnSecondary.getClass();
            Observable observable4 = ToolbarHelper.throttledClicks(btnSecondary, 0L, null, 3, null);
            Function1 function1b = (given0) -> buildSecondaryAction(secondaryUri, feedLead, (Unit) given0);
            observable3 = observable4.map((given0) -> applySecondaryFunction(function1b, given0));
        } else {
            observable3 = Observable.empty();
        }
        Observable observable4 = Observable.merge(observable, observable2, observable3);
        observable4.getClass();
        return observable4;
    }

    /**
     * Takes the first action from the action header's action group. A missing header, group,
     * action or URL falls back to parsing an empty string. The button is hidden when there is no
     * action or the parsed URI equals Uri.EMPTY; otherwise it is shown with the action's label.
     * The URI is returned in either case.
     */
    public final Uri resolvePrimaryUri(CardModel.Component.CardItem item) {
        Header3 u = item.getActionHeader();
        List list = null;
        CardAction2 action;
        if (u != null && (action = u.getActionGroup()) != null) {
            list = action.getActions();
        }

        CardAction primaryAction = null;
        if (list != null) {
            primaryAction = (CardAction) CollectionLookups.firstOrNull(list);
        }

        String textString = primaryAction != null ? primaryAction.getUrl() : null;

        if (textString == null) {
            textString = "";
        }
        Uri uri = Uri.parse(textString);

        if (primaryAction == null || ObjectEquality.areEqual(uri, Uri.EMPTY)) {
            MaterialButton btnPrimary = this.binding.primaryButton;
            btnPrimary.getClass();
            ToolbarHelper.setVisible(btnPrimary, false, null, 2, null);
            return uri;
        } else {
            MaterialButton btnPrimary = this.binding.primaryButton;
            btnPrimary.getClass();
            ToolbarHelper.setVisible(btnPrimary, true, null, 2, null);
            this.binding.primaryButton.setText(primaryAction.getLabel());
            return uri;
        }
    }

    /**
     * Takes the second action from the title header's action group, not from the action header.
     * With fewer than two actions the URI is null, the button is hidden and bind() uses an empty
     * secondary stream. The label is set only when it is non-null.
     */
    public final Uri bindSecondaryUri(CardModel.Component.CardItem item) {
        Header3 header = item.getTitleHeader();
        List list = null;
        CardAction2 action;
        if (header != null && (action = header.getActionGroup()) != null) {
            list = action.getActions();
        }

        CardAction secondaryAction = null;
        if (list != null) {
            secondaryAction = (CardAction) CollectionLookups.secondOrNull(list);
        }

        Uri uri = null;
        if (secondaryAction != null) {
            uri = Uri.parse(secondaryAction.getUrl());
        }
        MaterialButton btnSecondary = this.binding.secondaryButton;
        btnSecondary.getClass();
        ToolbarHelper.setVisible(btnSecondary, uri != null, null, 2, null);
        String actionText = null;

        if (secondaryAction != null) {
            actionText = secondaryAction.getLabel();
        }

        if (actionText != null) {
            this.binding.secondaryButton.setText(secondaryAction.getLabel());
        }

        return uri;
    }

    public static ComponentData getItemAt(ImageCarouselBinder binder, int index) {
        // The index is a position in the adapter's current list. The entry there is unwrapped from
        // ResolvedValue to its ComponentData, and an out-of-range index throws from List.get.
        return (ComponentData) ((ResolvedValue) binder.adapter.getCurrentList().get(index)).getValue();
    }

    public static ComponentAction applyFunction(Function1 function1, Object value) {
        value.getClass();
        return (ComponentAction) function1.invoke(value);
    }

    public static ComponentAction buildPrimaryAction(Uri uri, FeedLead carouselContainer, Unit unit) {
        unit.getClass();

        return new ComponentAction(uri, carouselContainer, null, 4, null);
    }

    public static ComponentAction buildSecondaryAction(Uri uri, FeedLead carouselContainer, Unit unit) {
        unit.getClass();

        return new ComponentAction(uri, carouselContainer, null, 4, null);
    }

    public static ComponentAction applySecondaryFunction(Function1 function1, Object value) {
        value.getClass();
        return (ComponentAction) function1.invoke(value);
    }
}
