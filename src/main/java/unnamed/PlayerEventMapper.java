/*
 * Builds the streams of PlayerEvent values for a player screen from several RxJava sources: player
 * commands, exit requests, status updates, intents, connection states and a BehaviorSubject of
 * player state. Each provide method takes its source, sometimes filters it, and maps every item
 * through a Function1. Small static helpers call those functions and cast their results, so the
 * lambdas given to filter, map, doOnNext and flatMap stay thin. Exit requests are first sent to a
 * CommandDispatcher as an ExitCommand and only then turned into an Exit event.
 */
package unnamed;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerEventMapper extends ModuleComponent implements ModuleContract {
    public static final int ID = ModuleComponent.BASE_ID;

    /**
     * Unboxes the Function1 result for RxJava's filter; a null result would throw on unboxing.
     */
    public static boolean testStatusMatch(Function1 function, Object o) {
        return (Boolean) function.invoke(o);
    }

    public static PlayerEvent toStatusEvent(StatusUpdate update) {
        throw null;
    }

    public static boolean testHasVideoId(Function1 function, Object o) {
        return (Boolean) function.invoke(o);
    }

    /* Reads the video and playlist ids that were passed to the player screen. */
    public static PlayerEvent toLoadVideoEvent(Intent intent) {
        // Missing extras fall back to empty strings, so LoadVideo never gets null ids;
        // provideIntentEvents filters with hasVideoId first, so along that stream the video id is
        // never empty.
        String videoId = intent.getStringExtra("ARGUMENT_VIDEO_ID");
        String playlistId = "";
        if (videoId == null) {
            videoId = "";
        }
        String playlistExtra = intent.getStringExtra("ARGUMENT_PLAYLIST_ID");
        if (playlistExtra != null) {
            playlistId = playlistExtra;
        }
        // When the extra is absent, fail-fast is false.
        boolean failFast = intent.getBooleanExtra("ARGUMENT_FAIL_FAST_ON_ERROR", false);
        // The playlist flag is true only for a non-empty playlist id: the extra "PL1" gives true,
        // while an absent extra or "" gives false.
        return new PlayerEvent.LoadVideo(videoId, playlistId, playlistId.length() > 0, failFast);
    }

    /**
     * Casts the Function1 result to PlayerEvent so the map lambda has a typed return; any other
     * result type throws ClassCastException.
     */
    public static PlayerEvent mapCommand(Function1 function, Object o) {
        return (PlayerEvent) function.invoke(o);
    }

    public static PlayerEvent toDefaultStatusEvent(StatusUpdate update) {
        throw null;
    }

    public static boolean testDefaultStatus(Function1 function, Object o) {
        return (Boolean) function.invoke(o);
    }

    public static PlayerEvent mapConnection(Function1 function, Object o) {
        return (PlayerEvent) function.invoke(o);
    }

    public static PlayerEvent mapExitRequest(Function1 function, Object o) {
        return (PlayerEvent) function.invoke(o);
    }

    public static Intent extractIntent(Function1 function, Object o) {
        return (Intent) function.invoke(o);
    }

    public static PlayerEvent toExitEvent(ExitRequest request) {
        return PlayerEvent.Exit.INSTANCE;
    }

    public static boolean matchesStatus(PlaybackConfig config, StatusUpdate update) {
        throw null;
    }

    public static ObservableSource flatMapState(Function1 function, Object o) {
        return (ObservableSource) function.invoke(o);
    }

    public static PlayerEvent mapStatus(Function1 function, Object o) {
        return (PlayerEvent) function.invoke(o);
    }

    /**
     * Rejects both a missing and an empty video id.
     */
    public static boolean hasVideoId(Intent intent) {
        CharSequence videoId = intent.getStringExtra("ARGUMENT_VIDEO_ID");
        return !(videoId == null || videoId.length() == 0);
    }

    public static void onExitRequest(Function1 function, Object o) {
        function.invoke(o);
    }

    public static PlayerEvent toConnectionEvent(ConnectionState state) {
        throw null;
    }

    public static PlayerEvent mapIntent(Function1 function, Object o) {
        return (PlayerEvent) function.invoke(o);
    }

    /**
     * Returns Unit so it can be the body of a Kotlin Function1 inside doOnNext; the request's
     * contents are ignored, and every request dispatches the same ExitCommand.
     */
    public static Unit dispatchExit(CommandDispatcher dispatcher, ExitRequest request) {
        dispatcher.dispatch(ExitCommand.INSTANCE);
        return Unit.INSTANCE;
    }

    public static boolean isDefaultStatus(StatusUpdate update) {
        throw null;
    }

    /**
     * Wraps one StateChanged event in a single-item Observable, so flatMap emits exactly one event
     * per state with its position, duration and buffered position copied.
     */
    public static ObservableSource toStateEvents(PlayerState state) {
        return Observable.just(new PlayerEvent.StateChanged(state.getPosition(), state.getDuration(), state.getBufferedPosition()));
    }

    public static PlayerEvent toPlayerEvent(PlayerCommand command) {
        // Picks the event by command kind: Seek and SetVolume carry their value, SkipNext and
        // VideoCompleted are singletons matched by equality and both become Advance with a
        // matching reason, and the other kinds copy their fields.
        if (command instanceof PlayerCommand.Seek) {
            return new PlayerEvent.Seek(((PlayerCommand.Seek) command).getPosition());
        }
        if (command instanceof PlayerCommand.SetVolume) {
            return new PlayerEvent.SetVolume(((PlayerCommand.SetVolume) command).getVolume());
        }
        if (ObjectEquality.areEqual(command, PlayerCommand.SkipNext.INSTANCE)) {
            return new PlayerEvent.Advance(AdvanceReason.SKIP_NEXT);
        }
        if (ObjectEquality.areEqual(command, PlayerCommand.VideoCompleted.INSTANCE)) {
            return new PlayerEvent.Advance(AdvanceReason.VIDEO_COMPLETED);
        }
        if (command instanceof PlayerCommand.LoadVideo) {
            PlayerCommand.LoadVideo loadVideo;
            // The playlist flag follows the same non-empty rule as intent loads, but fail-fast is
            // always false for loads that come from commands.
            return new PlayerEvent.LoadVideo((loadVideo = (PlayerCommand.LoadVideo) command).getVideoId(), loadVideo.getPlaylistId(), loadVideo.getPlaylistId().length() > 0, false, 8, null);
        }
        if (command instanceof PlayerCommand.SetMuted) {
            return new PlayerEvent.SetMuted(((PlayerCommand.SetMuted) command).getMuted());
        }
        if (command instanceof PlayerCommand.TrackEvent) {
            PlayerCommand.TrackEvent trackEvent;
            return new PlayerEvent.TrackEvent((trackEvent = (PlayerCommand.TrackEvent) command).getName(), trackEvent.getCategory(), trackEvent.getLabel());
        }
        if (command instanceof PlayerCommand.SetQuality) {
            return new PlayerEvent.SetQuality(((PlayerCommand.SetQuality) command).getQuality());
        }
        if (command instanceof PlayerCommand.ReportError) {
            PlayerCommand.ReportError reportError;
            return new PlayerEvent.ReportError((reportError = (PlayerCommand.ReportError) command).getCode(), reportError.getMessage());
        }
        // Every command type is handled above.
        UnreachableCode.fail();
        return null;
    }

    public static PlayerEvent mapDefaultStatus(Function1 function, Object o) {
        return (PlayerEvent) function.invoke(o);
    }

    /**
     * Passes on only the ExitRequest items from the shared event source.
     */
    public final Observable provideExitRequests(EventSource eventSource) {
        return eventSource.observe(ExitRequest.class);
    }

    public final Observable provideCommandEvents(PlayerCommandSource commandSource) {
        Observable commands = commandSource.commands();
        Function1 toEvent = command -> toPlayerEvent((PlayerCommand) command);
        Observable events = commands.map(item -> mapCommand(toEvent, item));
        return events;
    }

    public final Observable provideExitEvents(Observable requests, CommandDispatcher dispatcher) {
        Function1 dispatch = request -> dispatchExit(dispatcher, (ExitRequest) request);
        // doOnNext comes before map, so the ExitCommand is dispatched before anything downstream
        // sees the Exit event for the same request.
        Observable dispatched = requests.doOnNext(item -> onExitRequest(dispatch, item));
        Function1 toEvent = request -> toExitEvent((ExitRequest) request);
        Observable events = dispatched.map(item -> mapExitRequest(toEvent, item));
        return events;
    }

    public final PlayerEvent provideInitializeEvent(String videoId, String playlistId, String origin) {
        // A null playlist id becomes an empty string; videoId and origin are passed through as
        // given.
        return new PlayerEvent.Initialize(videoId, playlistId == null ? "" : playlistId, origin);
    }

    public final Observable provideStatusEvents(StatusSource statusSource, PlaybackConfig config) {
        Observable updates = statusSource.updates();
        Function1 matcher = new StatusUpdateMatcher(config);
        // Only updates that the config-bound matcher accepts are mapped; all others are dropped.
        Observable matching = updates.filter(item -> testStatusMatch(matcher, item));
        Function1 mapper = new StatusUpdateMapper();
        Observable events = matching.map(item -> mapStatus(mapper, item));
        return events;
    }

    public final Observable provideDefaultStatusEvents(StatusSource statusSource) {
        Observable updates = statusSource.updates();
        Function1 filter = new StatusUpdateFilter();
        // Same filter-then-map shape as provideStatusEvents, but the filter takes no playback
        // config.
        Observable matching = updates.filter(item -> testDefaultStatus(filter, item));
        Function1 converter = new StatusUpdateConverter();
        Observable events = matching.map(item -> mapDefaultStatus(converter, item));
        return events;
    }

    public final Observable provideIntentEvents(EventSource eventSource) {
        Observable intentEvents = eventSource.observe(IntentEvent.class);
        Function1 getIntent = IntentPropertyReference.INSTANCE;
        // The order matters: intents are taken out of their events, intents without a video id are
        // dropped, and only then are the rest turned into LoadVideo events.
        Observable intents = intentEvents.map(item -> extractIntent(getIntent, item));
        Function1 videoIdCheck = intent -> hasVideoId((Intent) intent);
        Observable withVideoId = intents.filter(item -> testHasVideoId(videoIdCheck, item));
        Function1 toEvent = intent -> toLoadVideoEvent((Intent) intent);
        Observable events = withVideoId.map(item -> mapIntent(toEvent, item));
        return events;
    }

    public final Observable provideStateEvents(BehaviorSubject subject) {
        Function1 toEvents = state -> toStateEvents((PlayerState) state);
        // Because the source is a BehaviorSubject, a new subscriber first gets an event for the
        // latest state, if there is one, and then one event per later state.
        Observable events = subject.flatMap(item -> flatMapState(toEvents, item));
        return events;
    }

    public final PlayerEvent provideEvent(PlayerEvent event) {
        return event;
    }

    public final EventProcessor provideEventProcessor(PlayerDependencies dependencies, PlaybackController controller, AnalyticsTracker tracker) {
        // Only the settings come from dependencies; the controller and tracker go straight to the
        // processor.
        return new PlayerEventProcessor(controller, dependencies.getSettings(), tracker);
    }

    public final Observable provideConnectionEvents(ConnectionSource connectionSource) {
        Observable states = connectionSource.states();
        Function1 mapper = new ConnectionStateMapper();
        // Every connection state is mapped to an event; this stream has no filter.
        Observable events = states.map(item -> mapConnection(mapper, item));
        return events;
    }
}
