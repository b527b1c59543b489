/*
 * Connects player events to a playlist navigator and to a relay of outgoing events. Player events
 * arrive through onError, which sends each kind to a handler. A handler may change navigator
 * state, update the parent's state or post a relay event. Two subscriptions feed playlist updates
 * and intent arguments back in; they live in disposables2, which is cleared before each
 * resubscription in configure and on completion. A load request the navigator cannot accept is
 * kept in pendingItem, and findItem falls back to it.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaylistPresenter extends BaseFeatureViewModel implements RouteConfigurer {
    public final ConnectivityState connectivityState;
    public final EventRelay eventBus;
    public final HistoryNavigator playlistController;

    /**
     * Clearing this before each resubscription keeps configure from stacking duplicate handlers.
     */
    public final CompositeDisposable disposables2 = new CompositeDisposable();

    /**
     * Never reset here; a later load that the navigator rejects overwrites it.
     */
    public PlayerCommand.LoadContent pendingItem;

    public PlaylistPresenter(ConnectivityState connectivityState, EventRelay eventRelay, EventBus bus, HistoryNavigator historyNavigator) {
        super();
        // Each getClass() call works as a null check: a null argument throws NullPointerException
        // before any field is set.
        connectivityState.getClass();
        eventRelay.getClass();
        bus.getClass();
        historyNavigator.getClass();
        this.connectivityState = connectivityState;
        this.eventBus = eventRelay;
        this.playlistController = historyNavigator;
        // Subscribing in the constructor lets events reach the handlers right away; configure
        // later clears these subscriptions and makes new ones.
        subscribeToEvents(bus);
    }

    public final void applyPlaybackItem(PlayerCommand.LoadContent item) {
        // Looping is turned off in both the navigator and the parent's state before the new item
        // is considered.
        if (this.playlistController.getCurrentState().isLooping()) {
            this.playlistController.setLooping(false);
            getParent().update(new LoopStateModifier(null));
        }
        HistoryNavigator historyNavigator = this.playlistController;
        String videoId = item.getVideoId();
        // If the navigator accepts the video id, the item becomes its callback; otherwise it waits
        // in pendingItem.
        if (HistoryNavigator.canNavigateWithDefaults(historyNavigator, videoId, null, 2, null)) {
            this.playlistController.setCallback(item);
        } else {
            this.pendingItem = item;
        }
    }

    public final boolean containsVideo(String videoId, String playlistId) {
        return this.playlistController.canNavigate(videoId, playlistId);
    }

    public final void continuePlayback(StartType startType, String videoId) {
        // Looks the item up in the navigator's current playlist. If nothing is found, nothing is
        // dispatched.
        PlayerCommand.LoadContent playbackItem = findPlaybackItem(this, videoId, null, 2, null);
        if (playbackItem != null) {
            // Dispatches a copy of the found item carrying the requested video id and start type.
            getParent().dispatch(PlayerCommand.LoadContent.copyWithDefaults(playbackItem, null, videoId, null, null, startType, null, null, null, null, 493, null));
        }
    }

    public final PlayerCommand.LoadContent findItem(String itemId, String playlistId) {
        PlayerCommand.LoadContent callback = this.playlistController.getCallback();
        // The navigator's callback counts only while it can navigate to this video in this
        // playlist. Otherwise the pending item is returned, which may be null.
        if (!containsVideo(itemId, playlistId)) {
            callback = null;
        }
        return callback == null ? this.pendingItem : callback;
    }

    // Bit 2 of the mask means the playlist id was omitted and the current one is used.
    public static PlayerCommand.LoadContent findPlaybackItem(PlaylistPresenter presenter, String itemId, String playlistId, int mask, Object marker) {
        if ((mask & 2) != 0) {
            playlistId = presenter.playlistController.getCurrentState().getPlaylistId();
            // A null current playlist id becomes an empty string before the lookup.
            if (playlistId == null) {
                playlistId = "";
            }
        }
        return presenter.findItem(itemId, playlistId);
    }

    public final void handleIntentArguments(IntentArguments args) {
        // Missing video or playlist extras become empty strings. A missing inline extra falls back
        // to the FEATURE mode's location.
        String videoId = args.getIntent().getStringExtra("ARGUMENT_VIDEO_ID");
        String playlistId = "";
        if (videoId == null) {
            videoId = "";
        }
        String playlistExtra = args.getIntent().getStringExtra("ARGUMENT_PLAYLIST_ID");
        if (playlistExtra != null) {
            playlistId = playlistExtra;
        }
        String inlineExtra = args.getIntent().getStringExtra("ARGUMENT_PLAY_FROM_INLINE");
        String location = inlineExtra == null ? PlayerMode2.FEATURE.getLocation() : inlineExtra;
        PlayerCommand.LoadContent item = findItem(videoId, playlistId);
        // With neither a callback nor a pending item, the arguments are ignored, including the
        // selection at the end.
        if (item == null) {
            return;
        }
        // An empty video id skips the dispatch; only the empty id is then selected in the
        // navigator.
        if (videoId.length() > 0) {
            // A video outside the current playlist resets the playlist; one inside it updates the
            // parent's playlist state instead.
            if (!containsVideo(videoId, playlistId)) {
                getParent().dispatch(PlaylistReset.INSTANCE);
            } else {
                getParent().update(new PlaylistStateModifier(null, null, null, 4, null));
            }
            // Plays the requested video as a manual playlist start, tagged with the location
            // resolved above.
            getParent().dispatch(PlayerCommand.LoadContent.copyWithDefaults(item, null, videoId, null, null, StartType.PLAYLIST_MANUAL, null, location, null, null, 429, null));
        }
        this.playlistController.selectItem(videoId);
    }

    public final void handleManualNext(ManualNextEvent event) {
        // Acts only when navigation is empty. It then updates the playlist state, posts SkipNext
        // and plays the event's video.
        if (this.playlistController.isNavigationEmpty()) {
            getParent().update(new PlaylistStateModifier(null, null, null, 4, null));
            this.eventBus.addListener(RelayEvent.SkipNext.INSTANCE);
            continuePlayback(StartType.MANUAL, event.getVideoId());
        }
    }

    public final void onItemSelected(PlayerCommand.ContentChanged item) {
        EventRelay eventRelay = this.eventBus;
        String contentId = item.getContentId();
        String playlistId = this.playlistController.getCurrentState().getPlaylistId();
        if (playlistId == null) {
            playlistId = "";
        }
        eventRelay.addListener(new RelayEvent.UpdateVideoPairing(contentId, playlistId));
    }

    public final void playEndCardNext() {
        // Continuing from the end card happens only with empty navigation, while not connected,
        // and only if the playback state names a next video.
        if (this.playlistController.isNavigationEmpty() && !this.connectivityState.isConnected()) {
            String nextVideoId = UpNextInfo.of(getParent().getPlaybackState()).nextVideoId();
            if (nextVideoId != null) {
                this.eventBus.addListener(RelayEvent.Completed.INSTANCE);
                continuePlayback(StartType.ENDCARD_CONTINUOUS, nextVideoId);
            }
        }
    }

    public final void selectPlaylistItem(List videoIds) {
        String selected;
        // Picks the first listed id that differs from the parent's current video, or null if there
        // is none. For example, with ids [a, b] while a is playing, b is selected.
        if (this.playlistController.isNavigationEmpty()) {
            Iterator iterator = videoIds.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    selected = null;
                    break;
                }
                String it = (String) iterator.next();
                if (!ObjectEquality.areEqual(it, getParent().getCurrentVideoId())) {
                    selected = it;
                    break;
                }
            }
            getParent().update(new PlaylistStateModifier(selected, null, null, 4, null));
        }
    }

    public final void subscribeToEvents(EventBus binder) {
        CompositeDisposable compositeDisposable = this.disposables2;
        Observable ofType = this.eventBus.observe(RelayEvent.UpdatePlaylist.class);
        // Each handler is wrapped as a Function1 and its subscription added to disposables2, so
        // clearing that bag stops both streams.
        Function1 onPlaylistUpdate = value -> {
            selectPlaylistItem(((RelayEvent.UpdatePlaylist) value).getItems());
            return Unit.INSTANCE;
        };
        DisposableBags.add(compositeDisposable, subscribeObservable(ofType, value -> onPlaylistUpdate.invoke(value)));
        CompositeDisposable compositeDisposable2 = this.disposables2;
        Observable ofType2 = binder.observe(IntentArguments.class);
        Function1 onArguments = value -> {
            handleIntentArguments((IntentArguments) value);
            return Unit.INSTANCE;
        };
        DisposableBags.add(compositeDisposable2, subscribeObservable(ofType2, value -> onArguments.invoke(value)));
    }

    @Override
    public void configure(EventBus update, PlayerCommand.LoadContent controls) {
        update.getClass();
        controls.getClass();
        // Clearing first drops both earlier subscriptions, so resubscribing below does not
        // duplicate handlers.
        this.disposables2.clear();
        // The new item is applied before the new subscriptions exist.
        applyPlaybackItem(controls);
        subscribeToEvents(update);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Stops both subscriptions after the base class has handled completion.
        this.disposables2.clear();
    }


    @Override
    public void onError(PlayerEvent2 playerEvent) {
        playerEvent.getClass();
        super.onError(playerEvent);
        // The base class sees every event first; types not matched below get no further handling.
        if (playerEvent instanceof PlayerCommand.LoadContent) {
            applyPlaybackItem((PlayerCommand.LoadContent) playerEvent);
        } else if (playerEvent instanceof ManualNextEvent) {
            handleManualNext((ManualNextEvent) playerEvent);
        } else if (ObjectEquality.areEqual(playerEvent, PlayerCommand.Completed.INSTANCE)) {
            playEndCardNext();
        } else if (playerEvent instanceof PlayerCommand.ContentChanged) {
            onItemSelected((PlayerCommand.ContentChanged) playerEvent);
        } else if (playerEvent instanceof PlayerCommand.ProgramChanged) {
            this.eventBus.addListener(new RelayEvent.UpdateSchedule(((PlayerCommand.ProgramChanged) playerEvent).getProgramId()));
        } else if (playerEvent instanceof PlayerCommand.UpdateMediaId) {
            PlayerCommand.UpdateMediaId it = (PlayerCommand.UpdateMediaId) playerEvent;
            String mediaId = it.getMediaId();
            // A null media id posts nothing.
            if (mediaId != null) {
                this.eventBus.addListener(new RelayEvent.UpdateVideoId(mediaId));
            }
        } else if (playerEvent instanceof PlayerCommand.UpdateVideoTitle) {
            this.eventBus.addListener(new RelayEvent.UpdateVideoTitle(((PlayerCommand.UpdateVideoTitle) playerEvent).getVideoId(), ((PlayerCommand.UpdateVideoTitle) playerEvent).getVideoTitle()));
        } else if (playerEvent instanceof ContentSwitchEvent) {
            String videoId = getParent().getCurrentVideoId();
            // A content change is posted only when the parent has a current video id.
            if (videoId != null) {
                this.eventBus.addListener(new RelayEvent.ContentChange(videoId, ((ContentSwitchEvent) playerEvent).getSource(), ((ContentSwitchEvent) playerEvent).getTarget()));
            }
        } else if (playerEvent instanceof BrowserEvent) {
            this.eventBus.addListener(new RelayEvent.OpenBrowser(((BrowserEvent) playerEvent).getUrl()));
        }
    }

    @Override
    public void onResult(EventSink4 state) {
        state.getClass();
        super.onResult(state);
        // Publishes the navigator's current state under the key base.playlistControl after the
        // base class has updated the sink.
        state.update(new FeatureEntry("base.playlistControl", this.playlistController.getCurrentState()));
    }
}
