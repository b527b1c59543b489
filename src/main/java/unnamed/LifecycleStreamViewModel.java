package unnamed;

import kotlin.sequences.SequencesKt;
import com.jakewharton.rxrelay2.PublishRelay;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.sequences.Sequence;

/**
 * View model that merges feed state events with configuration events into a shared stream of
 * component actions.
 */
public final class LifecycleStreamViewModel extends ViewModel implements LifecycleEventObserver, Consumer {

    // Relay triggered on resume to flush the buffered events
    public final PublishRelay relay;

    public final Observable stream;

    /**
     * Lifecycle state, updated from onStateChanged
     */
    public volatile Lifecycle.State lifecycleState;

    /**
     * Latest feed state, set via accept
     */
    public volatile ComponentFeedState state;

    /**
     * Subscription of the shared stream, disposed when cleared
     */
    public volatile Disposable subscription;

    // region Constructors

    public LifecycleStreamViewModel(final ConfigurationEventSource configurationEvents, final StateStreamProvider streamProvider, final ComponentFeedConfiguration config)
    {
        super();

        // Emits only from onStateChanged on RESUMED. It marks the buffer boundaries in
        // stateEvents.
        this.relay = PublishRelay.create();

        // Starting as INITIALIZED sends configuration events to the buffer until the first RESUMED
        // transition.
        this.lifecycleState = Lifecycle.State.INITIALIZED;
        // A no-op placeholder, so onCleared can dispose even if nothing ever subscribed.
        this.subscription = NoOpDisposables.empty();

        // The merged actions are shared and connect once the first observer subscribes
        final ReplayConnection connection = Observable.merge(this.resumedEvents(configurationEvents), this.stateEvents(configurationEvents, streamProvider, config))
                .publish();

        // Connects upstream when the first observer subscribes and keeps the connection
        // disposable. Later unsubscribes do not disconnect it; only onCleared does.
        this.stream = connection.autoConnect(1, disposable -> {

            this.subscription = (Disposable) disposable;
        });

    }
    // endregion

    // Configuration events received while resumed request a configuration context refresh
    public final Observable resumedEvents(final ConfigurationEventSource configurationEvents)
    {
        // While resumed, configuration events become a refresh at once, without buffering.
        return configurationEvents.invoke().filter(event->{

            return this.lifecycleState == Lifecycle.State.RESUMED;
        }).map(event->{

            return new ComponentAction2.RefreshComponentsConfigurationContext(false);
        });
    }

    public final Observable getStream()
    {
        return this.stream;
    }

    public final boolean isStale(ComponentFeedState state)
    {
        ComponentFeedState.Status status = state.getStatus();
        // Stale means loading has run longer than the timeout. With a 30 000 ms timeout, loading
        // started 30 001 ms ago is stale; at exactly 30 000 ms it is not.
        return status instanceof ComponentFeedState.Status.Loading // Is refreshing
                && System.currentTimeMillis() - ((ComponentFeedState.Status.Loading) status).getStartTimeMillis() > StaleTimeout.getMillis(); // For too long
    }

    // Configuration events received while not resumed are buffered together with the state stream until the next resume
    public final Observable stateEvents(final ConfigurationEventSource configurationEvents, final StateStreamProvider streamProvider, final ComponentFeedConfiguration config)
    {
        // The boundary skips the relay's first emission, so the first resume after subscription
        // flushes nothing. Buffers are emitted from the next resume on.
        return Observable.merge(ObservableConverter.toObservable(streamProvider.invoke()), configurationEvents.invoke().filter(value->{
            return this.lifecycleState != Lifecycle.State.RESUMED;
        })).buffer(this.relay.skip(1L)).flatMap(events->{

            List source = (List) events;
            // Reads the volatile state once, so the whole batch is judged against one snapshot.
            ComponentFeedState currentState = this.state;
            // With no state yet, the batch is discarded and produces no actions.
            if (currentState == null)
                return Observable.empty();

            // A reset event or a stale loading state refreshes the whole content
            boolean hasReset = false;
            for (Object event : source) {
                if (event instanceof ResetEvent) {
                    hasReset = true;
                    break;
                }
            }

            Sequence actions;
            // Without a reset and while not stale, emits an optional configuration refresh plus an
            // optional resume of pending updates. An empty batch can still resume updates.
            if (!hasReset && !this.isStale(currentState)) {
                boolean hasConfigurationEvent = false;
                for (Object event : source) {
                    if (event instanceof ConfigurationEventSource.Event) {
                        hasConfigurationEvent = true;
                        break;
                    }
                }
                ComponentAction2.RefreshComponentsConfigurationContext refresh = hasConfigurationEvent ? new ComponentAction2.RefreshComponentsConfigurationContext(false) : null;
                Set pendingUpdates = FeedStateUtils.pendingUpdates(currentState);
                actions = SequenceFactory.sequenceOf(new ComponentAction2[]{refresh, pendingUpdates != null ? new ComponentAction2.ResumeComponentUpdates(pendingUpdates) : null});
            } else {
                // Replaces the whole content, scrolling to top only when config asks for it.
                actions = SingletonSequences.of(new ComponentAction2.RefreshContent(ViewStateFactory.create(currentState, new ModelConfig.EntryIdParams(null, 1, null), null, null, null, null, 30, null), currentState.getLead().getMetrics().getMetricM(), config.getScrollToTopOnContentRefresh()));
            }

            return Observable.fromIterable(SequencesKt.asIterable(actions));
        });
    }

    @Override
    public void accept(Object o) {
        // Any value that is not a ComponentFeedState throws ClassCastException.
        ComponentFeedState value = (ComponentFeedState) o;
        this.setState(value);
    }

    public void setState(ComponentFeedState state) {
        this.state = state;
    }

    // region ViewModel
    @Override
    public void onCleared() {
        super.onCleared();
        // Dispose of the subscription to the state stream
        this.subscription.dispose();
    }
    // endregion

    // region LifecycleEventObserver
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // Track the current lifecycle state
        this.lifecycleState = event.getTargetState();

        // On resume, trigger the relay to flush the buffered events
        if (event.getTargetState() == Lifecycle.State.RESUMED) {
            // Runs after lifecycleState is updated, so configuration events from now on bypass the
            // buffer.
            this.relay.accept(Unit.INSTANCE);
        }
    }
    // endregion

}
