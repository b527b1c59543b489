/*
 * Settings screen that shows a list of cards and turns taps, dialog answers and data changes into
 * SettingsEvent intents. getRenderer supplies the binding inflater, onBindingReady attaches the
 * adapter to the RecyclerView, and getIntentSources returns five event streams. View states come
 * back through restoreState into bindViewState, which fills the list and may open a dialog. The
 * one mutable field, pendingReset, links two of those streams: tapping the item whose id is "142"
 * sets it, and the next Resume lifecycle event clears it and emits SettingsChanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateRegistry;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.evtetec.settings.SettingsEvent;

/**
 * Settings screen.
 */
public final class SettingsFragment extends BaseFragment2 {
    /**
     * Turns the integer resource ids given to showDialog into text.
     */
    public final ResourceStrings stringResolver;
    public final DialogModelFactory dialogFactory;
    public final ModuleListAdapter adapter;
    public final ComponentMapper2 itemMapper;
    /**
     * setLoading checks this for null before each use, so a screen without a listener just shows
     * no loading indicator.
     */
    public final LoadingListener loadingListener;
    public final SnackbarHelper snackbarPresenter;
    /**
     * Set by cardEvents and cleared by observeResetEvents, so a tap is answered only when the next
     * Resume event arrives.
     */
    public boolean pendingReset;
    public final AuthClient identityStateSource;
    public final CardEventStream cardEventStream;
    public final ObservableSource2 settingsStore;
    /**
     * Supplies lifecycle events; observeActiveEvents keeps only Resume, which drives both the
     * reset check and the card buffer boundaries.
     */
    public final VisibilityEventSource visibilityEventSource;
    /**
     * bindViewState checks this for null before passing it the view stub.
     */
    public final ViewStubCallback viewStubInflater;
    public final Function3<LayoutInflater, ViewGroup, Boolean, SettingsFragmentBinding> inflater = InflaterFunction.INSTANCE;

    public SettingsFragment(
            ResourceStrings stringResolver,
            DialogModelFactory dialogFactory,
            ModuleListAdapter adapter,
            ComponentMapper2 itemMapper,
            LoadingListener loadingListener,
            SnackbarHelper snackbarPresenter,
            AuthClient identityStateSource,
            CardEventStream cardEventStream,
            ObservableSource2 settingsStore,
            VisibilityEventSource visibilityEventSource,
            ViewStubCallback viewStubInflater,
            SavedStateRegistry savedStateRegistry,
            Function1 serializeFunction
    ) {
        // Passes the saved-state registry, a fixed registry key and the serializer to the base
        // class.
        super(savedStateRegistry, "SETTINGS-PAGE-FRAGMENT-SAVED_STATE-VJKMQCPP8V", serializeFunction);

        this.stringResolver = stringResolver;
        this.dialogFactory = dialogFactory;
        this.adapter = adapter;
        this.itemMapper = itemMapper;
        this.loadingListener = loadingListener;
        this.snackbarPresenter = snackbarPresenter;
        this.identityStateSource = identityStateSource;
        this.cardEventStream = cardEventStream;
        this.settingsStore = settingsStore;
        this.visibilityEventSource = visibilityEventSource;
        this.viewStubInflater = viewStubInflater;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SettingsFragmentBinding> getRenderer() {
        return inflater;
    }

    @Override
    public void onBindingReady() {
        initRecyclerView();
    }

    @Override
    public List getIntentSources() {
        // One wrapper is made per call and bound to this fragment, so every tap in the flatMap
        // below goes through it.
        Function1 cardEventFunction = new CardEventFunction(this);
        // ofType drops every adapter action that is not a card tapped event before flatMap. A tap
        // whose payload matches no case in cardEvents becomes Observable.empty and adds nothing to
        // the stream.
        return CollectionsKt.listOf(
                identityEvents(),
                observeSettingsChanges(),
                observeCardBuffers(),
                adapter.actions().ofType(PinwheelCardEvent.CardTappedEvent.class)
                        .flatMap(event -> (ObservableSource) cardEventFunction.invoke(event)),
                observeResetEvents()
        );
    }

    public static Observable cardEventsOf(SettingsFragment fragment, PinwheelCardEvent.CardTappedEvent event) {
        return fragment.cardEvents(event);
    }

    /**
     * Chooses the event by the payload's runtime type, checked in this order. For example, a Page
     * payload becomes a PageEvent that carries only its type name, and an unrecognised payload
     * emits nothing.
     */
    public final Observable cardEvents(PinwheelCardEvent.CardTappedEvent event) {
        Object payload = event.getPayload();
        if (payload instanceof ContentTypeProvider) {
            // This only raises the flag. The SettingsChanged it leads to is emitted later by
            // observeResetEvents, and the ItemTapped below is still sent for this same tap.
            if ("142".equals(((ContentTypeProvider) payload).getId())) {
                pendingReset = true;
            }
            return Observable.just(new SettingsEvent.ItemTapped((ContentTypeProvider) event.getPayload()));
        } else if (payload instanceof CardAction.Select) {
            return Observable.just(new SettingsEvent.SelectEvent((CardAction.Select) event.getPayload()));
        } else if (payload instanceof CardAction.Collapse) {
            return Observable.just(new SettingsEvent.CollapseEvent((CardAction.Collapse) event.getPayload()));
        } else if (payload instanceof CardAction.Expand) {
            return Observable.just(new SettingsEvent.ExpandEvent((CardAction.Expand) event.getPayload()));
        } else if (payload instanceof Page) {
            return Observable.just(new SettingsEvent.PageEvent(((Page) event.getPayload()).getTypeName()));
        } else {
            return Observable.empty();
        }
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = ((SettingsFragmentBinding) getBinding()).recyclerView;
        recyclerView.setAdapter(adapter);
        // A LinearLayoutManager built from a context alone lays the items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new SpacingDecoration(20, 0, 0));
    }

    /**
     * Applies one view state. It toggles loading, maps each item (itself a list) through
     * itemMapper.mapAll and submits the results in the same order, sets the title, and then defers
     * dialog handling to the RecyclerView's message queue.
     */
    public void bindViewState(SettingsViewState viewState, Bundle savedState) {
        setLoading(viewState.isLoading());

        Iterable items = (Iterable) viewState.getItems();
        // The size is only a capacity hint; the loop adds one mapped entry per item whatever that
        // initial size is.
        ArrayList mappedItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            mappedItems.add(itemMapper.mapAll((List) item));
        }
        adapter.submitList(mappedItems);

        ((SettingsFragmentBinding) getBinding()).toolbar.setTitle("");
        // The toolbar title is blanked, and the state's title is shown in titleView instead, after
        // FontFactory styles it.
        TextView titleView = ((SettingsFragmentBinding) getBinding()).titleView;
        FontFactory.applyTextStyle(titleView);
        titleView.setText(viewState.getTitle());

        ((SettingsFragmentBinding) getBinding()).recyclerView.post(() -> {
            // Sign-out takes priority over the migration error when both are requested, and
            // consume runs only when neither dialog opens.
            if (viewState.isSignOutRequested()) {
                showSignOutDialog();
            } else if (viewState.isMigrationErrorRequested()) {
                showMigrationError(viewState.getMigrationError());
            } else {
                viewState.consume();
            }
        });
        // This runs at once, before the posted block above, so the state is marked handled before
        // any dialog it asks for is shown.
        viewState.markHandled();
        if (viewStubInflater != null) {
            viewStubInflater.onStubInflated(((SettingsFragmentBinding) getBinding()).viewStub);
        }
    }

    /**
     * A null label shows nothing. Otherwise the dialog has no title, and confirming it sends
     * ItemTapped for the label.
     */
    public final void showMigrationError(LabeledContent label) {
        if (label != null) {
            showDialog(null,
                    StringResIds.migration_error_message,
                    StringResIds.migration_error_positive_button,
                    StringResIds.migration_error_negative_button,
                    new SettingsEvent.ItemTapped(label)
            );
        }
    }

    public final Observable identityEvents() {
        // Every later state, whatever its content, maps to the same SettingsChanged event.
        return identityStateSource.state()
                .skip(1L)    // skip initial emission
                .map(state -> SettingsEvent.SettingsChanged.INSTANCE);
    }

    public final Observable observeResetEvents() {
        return observeActiveEvents()
                .flatMapMaybe(event -> {
                    SettingsEvent.SettingsChanged event1 = null;
                    // The flag is cleared before the event is built, so one tap yields at most one
                    // SettingsChanged on the following Resume. When the flag is clear, the Maybe
                    // is built from null.
                    if (pendingReset) {
                        pendingReset = false;
                        event1 = SettingsEvent.SettingsChanged.INSTANCE;
                    }

                    return RxConversions.toMaybeOrEmpty(event1);
                });
    }

    public final Observable observeActiveEvents() {
        // Resume is matched with equals, and every other lifecycle event is filtered out.
        return visibilityEventSource.observe()
                .filter(event -> event.equals(LifecycleEvent.Resume.INSTANCE));
    }

    public final void showSignOutDialog() {
        showDialog(
                StringResIds.sign_out_model_title,
                StringResIds.sign_out_model_message,
                StringResIds.sign_out_model_positive_button,
                StringResIds.sign_out_model_negative_button,
                SettingsEvent.SignOutEvent.INSTANCE
        );
    }

    /**
     * Title and message are optional: a null id leaves that text null, while both button ids are
     * always resolved. The dialog is then observed so that its answer becomes alternateEvent or
     * DismissEvent.
     */
    public final void showDialog(
            Integer titleId,
            Integer messageId,
            int positiveButtonId,
            int messageNegativeButtonId,
            SettingsEvent alternateEvent
    ) {
        String title = titleId != null ? stringResolver.getString(titleId) : null;
        String message = messageId != null ? stringResolver.getString(messageId) : null;
        String positiveButton = stringResolver.getString(positiveButtonId);
        String negativeButton = stringResolver.getString(messageNegativeButtonId);

        ModalDialogFragment dialogFragment = dialogFactory.create(title, message, positiveButton, negativeButton);
        observeResult(dialogFragment, alternateEvent);
    }

    public final void observeResult(ModalDialogFragment dialogFragment, SettingsEvent alternateEvent) {
        // Confirmed maps to the caller's event and Dismissed maps to DismissEvent; any other
        // dialog event reaches Unreachable.fail().
        Observable events = dialogFragment.observeEvents()
                .map(event -> {
                    if (event.equals(DialogEvent.Confirmed.INSTANCE)) {
                        return alternateEvent;
                    } else if (event.equals(DialogEvent.Dismissed.INSTANCE)) {
                        return SettingsEvent.DismissEvent.INSTANCE;
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                });
        // The result stream is tied to the dialog's own lifecycle, not to the fragment's.
        bindLifecycle(events, dialogFragment.getLifecycle());
    }

    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            if (loadingListener != null) loadingListener.showLoading();
        } else {
            if (loadingListener != null) loadingListener.hideLoading();
        }
    }

    /**
     * SnackbarShown is produced right after the show call, not when the snackbar goes away.
     */
    public final void showSnackbar(int errorMessage) {
        ConstraintLayout root = ((SettingsFragmentBinding) getBinding()).getRoot();
        SnackbarHelper.showResourceWithDefaults(snackbarPresenter, root, errorMessage, false, null, 12, null);
        produceIntent(SettingsEvent.SnackbarShown.INSTANCE);
    }

    public final Observable observeCardBuffers() {
        // Collects session events between Resume events: each Resume closes a buffer, empty
        // buffers are dropped, and a non-empty buffer becomes one ActiveChanged. For example,
        // three sessions during one visit give a single event on the next Resume.
        return cardEventStream.observeSessions()
                .buffer(observeActiveEvents())
                .filter(events -> !((List) events).isEmpty())
                .map(events -> listEventFor((List) events));
    }

    /**
     * Only the first event in the buffer is inspected. If it is SessionEvent.Active the result is
     * ActiveChanged, whatever the rest contain; otherwise Unreachable.fail() is reached.
     */
    private static SettingsEvent.ActiveChanged listEventFor(List events) {
        if (CollectionsKt.first(events) instanceof SessionEvent.Active) {
            return SettingsEvent.ActiveChanged.INSTANCE;
        }
        Unreachable.fail();
        return null;
    }

    public final Observable observeSettingsChanges() {
        // The first stored value is skipped, and then consecutive equal values are collapsed.
        // Example: values A, A, B, B become A, B after both steps, giving two SettingsChanged
        // events, one of them for a repeat of the skipped first value.
        return settingsStore.getObservable()
                .skip(1L)
                .distinctUntilChanged()
                .map(ignore -> SettingsEvent.SettingsChanged.INSTANCE);
    }

    @Override
    public void restoreState(EventPayload2 viewState, Bundle savedState) {
        // Every payload passed here must be a SettingsViewState, or the cast fails.
        bindViewState((SettingsViewState) viewState, savedState);
    }
}
