/*
 * Turns media-player and session telemetry events into calls on an EventSink that opens flows,
 * adds steps and attributes, and completes them. Each binding factory pairs one event class with a
 * lambda. The lambda casts the untyped event, context and sink and forwards them to the matching
 * handler. allBindings gathers all twenty-five bindings into one set and gives the same
 * extraEntries function to the five that take it. Four handlers build an attribute map, merge
 * caller-supplied entries from extraEntries, and call startFlow under the event's flow id. The
 * others add steps or attributes under a label, signpost id or flow id carried by the event, and
 * some then complete it with Success, Failed or Cancelled; no handler keeps state between calls.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.MapsKt;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

/**
 * Holds only static members, so it serves as a namespace, and being abstract it cannot be
 * instantiated directly.
 */
public abstract class PlayerAnalyticsBindingsKt {
    /**
     * Binds ThroughputEvent to handleSessionEnd. The casts inside the lambda hold only if
     * ActionFactory calls it with an instance of the declared event class, an EventContext2 and an
     * EventSink; anything else throws ClassCastException.
     */
    public static final ActionFactory sessionEndBinding() {
        return new ActionFactory(TelemetryEvent2.ThroughputEvent.class, EventSink.class, (event, context, sink) -> handleSessionEnd((TelemetryEvent2.ThroughputEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory sessionStartBinding() {
        return new ActionFactory(TelemetryEvent2.LatencyEvent.class, EventSink.class, (event, context, sink) -> handleSessionStart((TelemetryEvent2.LatencyEvent) event, (EventContext2) context, (EventSink) sink));
    }

    /**
     * Binds StartEvent to the captions-off handler, and the next binding maps StopEvent to the
     * captions-on handler; the event class alone decides which step label is written.
     */
    public static final ActionFactory captionsOffBinding() {
        return new ActionFactory(TelemetryEvent2.StartEvent.class, EventSink.class, (event, context, sink) -> handleCaptionsOff((TelemetryEvent2.StartEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory captionsOnBinding() {
        return new ActionFactory(TelemetryEvent2.StopEvent.class, EventSink.class, (event, context, sink) -> handleCaptionsOn((TelemetryEvent2.StopEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory contentCompleteBinding() {
        return new ActionFactory(TelemetryEvent2.PauseEvent.class, EventSink.class, (event, context, sink) -> handleContentComplete((TelemetryEvent2.PauseEvent) event, (EventContext2) context, (EventSink) sink));
    }

    /**
     * extraEntries is null-checked once here and captured by the lambda, so every event this
     * binding handles reuses the same function. The handler does not check it again.
     */
    public static final ActionFactory playerFlowBinding(Function1 extraEntries) {
        Intrinsics.checkNotNullParameter(extraEntries, "extraEntries");
        return new ActionFactory(DetailedSessionInfo.class, EventSink.class, (event, context, sink) -> handlePlayerFlow(extraEntries, (DetailedSessionInfo) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory doneBinding() {
        return new ActionFactory(TelemetryEvent2.ClearEvent.class, EventSink.class, (event, context, sink) -> handleDone((TelemetryEvent2.ClearEvent) event, (EventContext2) context, (EventSink) sink));
    }

    /**
     * Binds ExceptionEvent to handleError, which itself decides between fatal and non-fatal;
     * ErrorEvent goes through warningBinding instead.
     */
    public static final ActionFactory errorBinding() {
        return new ActionFactory(TelemetryEvent2.ExceptionEvent.class, EventSink.class, (event, context, sink) -> handleError((TelemetryEvent2.ExceptionEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory mediaItemInfoBinding() {
        return new ActionFactory(FullSessionInfo.class, EventSink.class, (event, context, sink) -> handleMediaItemInfo((FullSessionInfo) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory mediaItemFlowBinding(Function1 extraEntries) {
        Intrinsics.checkNotNullParameter(extraEntries, "extraEntries");
        return new ActionFactory(MediaItemSessionInfo.class, EventSink.class, (event, context, sink) -> handleMediaItemFlow(extraEntries, (MediaItemSessionInfo) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory pauseBinding() {
        return new ActionFactory(TelemetryEvent2.SkipEvent.class, EventSink.class, (event, context, sink) -> handlePause((TelemetryEvent2.SkipEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory playBinding() {
        return new ActionFactory(TelemetryEvent2.ViewEvent.class, EventSink.class, (event, context, sink) -> handlePlay((TelemetryEvent2.ViewEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory payloadBinding() {
        return new ActionFactory(PlayerAuthorizationCheckedEvent.class, EventSink.class, (event, context, sink) -> handlePayload((PlayerAuthorizationCheckedEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory playbackAccessFlowBinding(Function1 extraEntries) {
        Intrinsics.checkNotNullParameter(extraEntries, "extraEntries");
        return new ActionFactory(BasicSessionInfo.class, EventSink.class, (event, context, sink) -> handlePlaybackAccessFlow(extraEntries, (BasicSessionInfo) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory sessionFlowBinding() {
        return new ActionFactory(ProfileInfo.class, EventSink.class, (event, context, sink) -> handleSessionFlow((ProfileInfo) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory playbackSessionFlowBinding(Function1 extraEntries) {
        Intrinsics.checkNotNullParameter(extraEntries, "extraEntries");
        return new ActionFactory(SessionInfo2.class, EventSink.class, (event, context, sink) -> handlePlaybackSessionFlow(extraEntries, (SessionInfo2) event, (EventContext2) context, (EventSink) sink));
    }

    /**
     * This binding hands a ReservedEventHandler instance to ActionFactory, where the others pass a
     * lambda that forwards to a handle method.
     */
    public static final ActionFactory defaultBinding() {
        return new ActionFactory(TelemetryEvent2.SealedEvent.class, EventSink.class, new ReservedEventHandler());
    }

    public static final ActionFactory errorFlowBinding() {
        return new ActionFactory(ErrorInfo2.class, EventSink.class, (event, context, sink) -> handleErrorFlow((ErrorInfo2) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory volumeBinding() {
        return new ActionFactory(TelemetryEvent2.CancelEvent.class, EventSink.class, (event, context, sink) -> handleVolume((TelemetryEvent2.CancelEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory unmuteBinding() {
        return new ActionFactory(TelemetryEvent2.FinishEvent.class, EventSink.class, (event, context, sink) -> handleUnmute((TelemetryEvent2.FinishEvent) event, (EventContext2) context, (EventSink) sink));
    }

    /**
     * Binds IdentifiedEvent to handleProgress, the only handler that calls addAttribute without
     * also calling addStep.
     */
    public static final ActionFactory progressBinding() {
        return new ActionFactory(TelemetryEvent2.IdentifiedEvent.class, EventSink.class, (event, context, sink) -> handleProgress((TelemetryEvent2.IdentifiedEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory seekBinding() {
        return new ActionFactory(TelemetryEvent2.ScoreEvent.class, EventSink.class, (event, context, sink) -> handleSeek((TelemetryEvent2.ScoreEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory scrubBinding() {
        return new ActionFactory(TelemetryEvent2.RankEvent.class, EventSink.class, (event, context, sink) -> handleScrub((TelemetryEvent2.RankEvent) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory loadedBinding() {
        return new ActionFactory(TelemetryEvent2.RequestEvent.class, EventSink.class, (event, context, sink) -> handleLoaded((TelemetryEvent2.RequestEvent) event, (EventContext2) context, (EventSink) sink));
    }

    /**
     * Returns a one-element sequence holding the pair (key, value) when value is non-null, else an
     * empty sequence, so optional entries can be appended with map plus and no null values get
     * written. The argument order is value then key, the reverse of the pair produced: (null,
     * "payload_token") gives an empty sequence, and ("abc", "payload_token") gives payload_token
     * mapped to abc.
     */
    public static final Sequence optionalEntrySequence(Object value, String key) {
        if (value != null) {
            return SequencesKt.sequenceOf(PairFactory.of(key, value));
        }
        return SequencesKt.emptySequence();
    }

    /**
     * Starts from nine fixed entries in mapOf, then appends eight optional entries, each through a
     * MapsKt.plus call that copies the map and adds the sequence's pairs. The two list getters are
     * flattened through ValueUtils.formatList. No key repeats, so nothing is overwritten: with
     * playbackUrl and token set and the other six optional values null, the result has 9 + 2 = 11
     * entries. Fixed entries may be null here, but handlePlayerFlow copies them into a
     * ConcurrentHashMap, which throws on a null value.
     */
    public static final Map mediaItemPayloadMap(DetailedSessionInfo info) {
        return MapUtils2.optimizeReadOnlyMap(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.plus(MapsKt.mapOf(new Pair[]{PairFactory.of("mediaItem_id", info.getId()), PairFactory.of("mediaItem_title", info.getTitle()), PairFactory.of("mediaItem_authenticationTypes", ValueUtils.formatList(info.getAuthenticationTypes())), PairFactory.of("mediaItem_source_type", info.getSourceType()), PairFactory.of("mediaItem_source_url", info.getSourceUrl()), PairFactory.of("mediaItem_references", ValueUtils.formatList(info.getReferences())), PairFactory.of("mediaItem_streamType", info.getStreamType()), PairFactory.of("mediaItem_duration", info.getDuration()), PairFactory.of("payload_authenticationType", info.getAuthenticationType())}), optionalEntrySequence(info.getPlaybackUrl(), "session_playbackUrl")), optionalEntrySequence(info.getContentType(), "session_contentType")), optionalEntrySequence(info.getAuthenticatedProvider(), "payload_authenticatedProvider")), optionalEntrySequence(info.getAuthenticatedIdentity(), "payload_authenticatedIdentity")), optionalEntrySequence(info.getToken(), "payload_token")), optionalEntrySequence(info.getTokenType(), "payload_tokenType")), optionalEntrySequence(info.getResource(), "payload_resource")), optionalEntrySequence(info.getKeySystem(), "session_keySystem")));
    }

    /**
     * Writes one step to the span named by the event's label and does not complete it. The Unit
     * return lets the method serve as the body of a Kotlin function type.
     */
    public static Unit handleCaptionsOn(TelemetryEvent2.StopEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_CC_ON");
        return Unit.INSTANCE;
    }

    /**
     * Creates a fresh instance of every binding factory on each call and passes the same
     * extraEntries to the media-item, playback-access, playback-session, player and warning
     * bindings. A binding factory not listed here does not appear in the returned set.
     */
    public static final Set allBindings(Function1 extraEntries) {
        Intrinsics.checkNotNullParameter(extraEntries, "extraEntries");
        return SetUtilsKt.asSet(new ActionFactory[]{mediaItemFlowBinding(extraEntries), mediaItemInfoBinding(), playbackAccessFlowBinding(extraEntries), payloadBinding(), playbackSessionFlowBinding(extraEntries), sessionFlowBinding(), errorFlowBinding(), playerFlowBinding(extraEntries), loadedBinding(), pauseBinding(), playBinding(), contentCompleteBinding(), doneBinding(), errorBinding(), warningBinding(extraEntries), scrubBinding(), seekBinding(), sessionStartBinding(), sessionEndBinding(), progressBinding(), captionsOnBinding(), captionsOffBinding(), volumeBinding(), unmuteBinding(), defaultBinding()});
    }

    /**
     * Like the captions handlers, it only appends a step and leaves the span open.
     */
    public static Unit handleSessionStart(TelemetryEvent2.LatencyEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_S_S");
        return Unit.INSTANCE;
    }

    /**
     * Skips the put when value is null, so the map never gains a null entry and any existing
     * mapping for key stays as it was. A non-null value replaces the old one.
     */
    public static final void putIfNotNull(Map map, Object key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public static Unit handleUnmute(TelemetryEvent2.FinishEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_V_U");
        return Unit.INSTANCE;
    }

    /**
     * Appends the step, stamps the finish time, then completes the span with a Cancelled outcome
     * carrying "finish". handleContentComplete, by contrast, completes its span with Success.
     */
    public static Unit handleDone(TelemetryEvent2.ClearEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_D");
        sink.addAttribute(event.getLabel(), "player_dateFinished", ValueUtils.currentTimestamp());
        sink.complete(event.getLabel(), new TraceSpan.Outcome.Cancelled("finish"));
        return Unit.INSTANCE;
    }

    /**
     * Covers both fatal and non-fatal errors on the same label. A fatal error gets an error step
     * whose text embeds the event message, and its span ends as Failed. A non-fatal error gets the
     * same step label the warning handler uses and leaves the span open. The finish time and error
     * attributes are recorded in both cases.
     */
    public static Unit handleError(TelemetryEvent2.ExceptionEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (event.isFatal()) {
            sink.addStep(event.getLabel(), "error,signpostError=" + event.getMessage());
        } else {
            sink.addStep(event.getLabel(), "MP_W_S");
        }
        sink.addAttribute(event.getLabel(), "player_dateFinished", ValueUtils.currentTimestamp());
        sink.addAttribute(event.getLabel(), "error", event.getMessage());
        // error holds the event's own message, while error_message holds the wrapped Throwable's
        // message and is skipped when that is null. getThrowable() is dereferenced directly, so it
        // must be non-null.
        String message = event.getThrowable().getMessage();
        if (message != null) {
            sink.addAttribute(event.getLabel(), "error_message", message);
        }
        // Only the direct cause is recorded, as the Throwable object itself rather than text, and
        // it is left out when the throwable has no cause.
        Throwable cause = event.getThrowable().getCause();
        Throwable source = cause;
        if (source != null) {
            sink.addAttribute(event.getLabel(), "error_source", source);
        }
        // Non-fatal errors skip completion, so their span remains open for later events on the
        // same label.
        if (event.isFatal()) {
            sink.complete(event.getLabel(), new TraceSpan.Outcome.Failed(event.getMessage()));
        }
        return Unit.INSTANCE;
    }

    public static Unit handlePause(TelemetryEvent2.SkipEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_C_PA");
        return Unit.INSTANCE;
    }

    /**
     * Opens a PlaybackSessionFlow under the info's flow id carrying caller entries, the eight
     * media-item fields, the authorization fields and a trail marker.
     */
    public static Unit handlePlaybackSessionFlow(Function1 extraEntries, SessionInfo2 info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        // ConcurrentHashMap rejects null keys and values, so each unconditional put below throws
        // if its getter returns null. That is why the optional authorization fields are guarded by
        // null checks.
        Map attributes = new ConcurrentHashMap();
        // Caller entries go in first, so any fixed key written afterwards, such as trail or
        // mediaItem_id, replaces a same-named entry from extraEntries. The result of invoke must
        // be a Sequence; extraEntries itself is null-checked by the binding factory, not here.
        MapUtils2.putAllFrom(attributes, (Sequence) extraEntries.invoke(context));
        attributes.put("mediaItem_id", info.getId());
        attributes.put("mediaItem_title", info.getTitle());
        attributes.put("mediaItem_authenticationTypes", ValueUtils.formatList(info.getAuthenticationTypes()));
        attributes.put("mediaItem_source_type", info.getSourceType());
        attributes.put("mediaItem_source_url", info.getSourceUrl());
        attributes.put("mediaItem_references", ValueUtils.formatList(info.getReferences()));
        attributes.put("mediaItem_streamType", info.getStreamType());
        attributes.put("mediaItem_duration", info.getDuration());
        attributes.put("payload_authenticationType", info.getAuthenticationType());
        String provider = info.getAuthenticatedProvider();
        if (provider != null) {
            attributes.put("payload_authenticatedProvider", provider);
        }
        String identity = info.getAuthenticatedIdentity();
        if (identity != null) {
            attributes.put("payload_authenticatedIdentity", identity);
        }
        String token = info.getToken();
        if (token != null) {
            attributes.put("payload_token", token);
        }
        String tokenType = info.getTokenType();
        if (tokenType != null) {
            attributes.put("payload_tokenType", tokenType);
        }
        String resource = info.getResource();
        if (resource != null) {
            attributes.put("payload_resource", resource);
        }
        attributes.put("trail", "start:PlayerSessionFlow");
        sink.startFlow(info.getFlowId(), "PlaybackSessionFlow", attributes);
        return Unit.INSTANCE;
    }

    /**
     * Uses the same attribute layout as a fatal handleError, but keyed by signpost id with the
     * message and cause taken from the info object. It always completes the span as Failed with
     * the error text.
     */
    public static Unit handleErrorFlow(ErrorInfo2 info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(info.getSignpostId(), "error,signpostError=" + info.getError());
        sink.addAttribute(info.getSignpostId(), "player_dateFinished", ValueUtils.currentTimestamp());
        sink.addAttribute(info.getSignpostId(), "error", info.getError());
        String message = info.getMessage();
        if (message != null) {
            sink.addAttribute(info.getSignpostId(), "error_message", message);
        }
        Throwable throwable = info.getCause();
        Throwable cause = throwable;
        if (cause != null) {
            sink.addAttribute(info.getSignpostId(), "error_source", cause);
        }
        sink.complete(info.getSignpostId(), new TraceSpan.Outcome.Failed(info.getError()));
        return Unit.INSTANCE;
    }

    public static Unit handleVolume(TelemetryEvent2.CancelEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_V_M");
        return Unit.INSTANCE;
    }

    /**
     * Attaches the authorization fields to the signpost's span, adds the CAZ and finish steps and
     * completes it as Success. Only authenticationType is required; the other five fields are
     * added when present.
     */
    public static Unit handlePayload(PlayerAuthorizationCheckedEvent info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        Map attributes = new ConcurrentHashMap();
        attributes.put("payload_authenticationType", info.getAuthenticationType());
        String provider = info.getAuthenticatedProvider();
        if (provider != null) {
            attributes.put("payload_authenticatedProvider", provider);
        }
        String identity = info.getAuthenticatedIdentity();
        if (identity != null) {
            attributes.put("payload_authenticatedIdentity", identity);
        }
        String token = info.getToken();
        if (token != null) {
            attributes.put("payload_token", token);
        }
        String tokenType = info.getTokenType();
        if (tokenType != null) {
            attributes.put("payload_tokenType", tokenType);
        }
        String resource = info.getResource();
        if (resource != null) {
            attributes.put("payload_resource", resource);
        }
        // The attributes go in as one batch before the steps, so they are already attached when
        // complete is called.
        sink.addAttributes(info.getSignpostId(), attributes);
        sink.addStep(info.getSignpostId(), "CAZ");
        sink.addStep(info.getSignpostId(), "finish");
        sink.complete(info.getSignpostId(), TraceSpan.Outcome.Success.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Stamps the finish time and ends the span successfully, where handleDone ends it as
     * Cancelled.
     */
    public static Unit handleContentComplete(TelemetryEvent2.PauseEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_C_C");
        sink.addAttribute(event.getLabel(), "player_dateFinished", ValueUtils.currentTimestamp());
        sink.complete(event.getLabel(), TraceSpan.Outcome.Success.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Adds the session attributes to the flow id's span, adds the MPS and finish steps and
     * completes it as Success.
     */
    public static Unit handleSessionFlow(ProfileInfo info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        Map attributes = new ConcurrentHashMap();
        // playbackUrl and contentType are put unconditionally, so they must be non-null for the
        // ConcurrentHashMap; keySystem is optional.
        attributes.put("session_playbackUrl", info.getPlaybackUrl());
        String keySystem = info.getKeySystem();
        if (keySystem != null) {
            attributes.put("session_keySystem", keySystem);
        }
        attributes.put("session_contentType", info.getContentType());
        sink.addAttributes(info.getFlowId(), attributes);
        sink.addStep(info.getFlowId(), "MPS");
        sink.addStep(info.getFlowId(), "finish");
        sink.complete(info.getFlowId(), TraceSpan.Outcome.Success.INSTANCE);
        return Unit.INSTANCE;
    }

    public static Unit handleSessionEnd(TelemetryEvent2.ThroughputEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_S_E");
        return Unit.INSTANCE;
    }

    /**
     * Opens a PlaybackAccessFlow with caller entries, the eight media-item fields and a trail
     * marker. Unlike handlePlaybackSessionFlow, it adds no authorization fields.
     */
    public static Unit handlePlaybackAccessFlow(Function1 extraEntries, BasicSessionInfo info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        Map attributes = new ConcurrentHashMap();
        MapUtils2.putAllFrom(attributes, (Sequence) extraEntries.invoke(context));
        attributes.put("mediaItem_id", info.getId());
        attributes.put("mediaItem_title", info.getTitle());
        attributes.put("mediaItem_authenticationTypes", ValueUtils.formatList(info.getAuthenticationTypes()));
        attributes.put("mediaItem_source_type", info.getSourceType());
        attributes.put("mediaItem_source_url", info.getSourceUrl());
        attributes.put("mediaItem_references", ValueUtils.formatList(info.getReferences()));
        attributes.put("mediaItem_streamType", info.getStreamType());
        attributes.put("mediaItem_duration", info.getDuration());
        attributes.put("trail", "start:AuthorizationFlow");
        sink.startFlow(info.getFlowId(), "PlaybackAccessFlow", attributes);
        return Unit.INSTANCE;
    }

    /**
     * Adds the same eight media-item fields to an existing flow rather than starting one, then the
     * FMI and finish steps and a successful completion.
     */
    public static Unit handleMediaItemInfo(FullSessionInfo info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        Map attributes = new ConcurrentHashMap();
        attributes.put("mediaItem_id", info.getId());
        attributes.put("mediaItem_title", info.getTitle());
        attributes.put("mediaItem_authenticationTypes", ValueUtils.formatList(info.getAuthenticationTypes()));
        attributes.put("mediaItem_source_type", info.getSourceType());
        attributes.put("mediaItem_source_url", info.getSourceUrl());
        attributes.put("mediaItem_references", ValueUtils.formatList(info.getReferences()));
        attributes.put("mediaItem_streamType", info.getStreamType());
        attributes.put("mediaItem_duration", info.getDuration());
        sink.addAttributes(info.getFlowId(), attributes);
        sink.addStep(info.getFlowId(), "FMI");
        sink.addStep(info.getFlowId(), "finish");
        sink.complete(info.getFlowId(), TraceSpan.Outcome.Success.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Writes the MP_SE step. handleScrub writes the identical label, so seek and scrub events
     * cannot be told apart from the step alone.
     */
    public static Unit handleSeek(TelemetryEvent2.ScoreEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_SE");
        return Unit.INSTANCE;
    }

    /**
     * Writes three steps in the order shown, then records the load and start times in one batch.
     */
    public static Unit handleLoaded(TelemetryEvent2.RequestEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_I");
        sink.addStep(event.getLabel(), "MP_L");
        sink.addStep(event.getLabel(), "MP_S");
        // Each entry calls currentTimestamp separately, so the two values can differ if the clock
        // moves between the calls.
        Map attributes = MapUtils2.mapOf(new Pair[]{PairFactory.of("player_dateLoaded", ValueUtils.currentTimestamp()), PairFactory.of("player_dateStarted", ValueUtils.currentTimestamp())});
        sink.addAttributes(event.getLabel(), attributes);
        return Unit.INSTANCE;
    }

    /**
     * Records a separate MediaPlayerWarning analytics event of category OTHER, then marks the
     * label's span with a warning step without completing it. Here context only feeds
     * extraEntries.
     */
    public static Unit handleWarning(Function1 extraEntries, TelemetryEvent2.ErrorEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        AnalyticsEvent.EventCategory category = AnalyticsEvent.EventCategory.OTHER;
        // A LinkedHashMap keeps insertion order and accepts nulls, but putIfNotNull leaves absent
        // fields out rather than storing them as null.
        Map attrib = new LinkedHashMap();
        MapUtils2.putAllFrom(attrib, (Sequence) extraEntries.invoke(context));
        // The event getters map onto keys as written: the kind goes under mediaItem_title, the
        // source under mediaItem_streamType and the stack trace under warning_adTag. A caller
        // entry with one of these keys is replaced only when the event supplies a non-null value.
        putIfNotNull(attrib, "mediaItem_id", event.getId());
        putIfNotNull(attrib, "mediaItem_title", event.getKind());
        putIfNotNull(attrib, "mediaItem_streamType", event.getSource());
        putIfNotNull(attrib, "session_contentType", event.getContentType());
        putIfNotNull(attrib, "warning_date", ValueUtils.currentTimestamp());
        putIfNotNull(attrib, "warning_adTag", event.getStackTrace());
        putIfNotNull(attrib, "warning_message", event.getThrowable().getMessage());
        Throwable cause = event.getThrowable().getCause();
        // The cause is stored as its toString text, where handleError stores the Throwable object;
        // with no cause the key is absent.
        putIfNotNull(attrib, "warning_source", cause != null ? cause.toString() : null);
        Unit unit = Unit.INSTANCE;
        // The warning record is made before the step is added to the span.
        sink.record("MediaPlayerWarning", category, attrib);
        sink.addStep(event.getLabel(), "MP_W_S");
        return Unit.INSTANCE;
    }

    public static Unit handleScrub(TelemetryEvent2.RankEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_SE");
        return Unit.INSTANCE;
    }

    /**
     * Starts a MediaItemFlow with caller entries, the playback identifier and a trail marker.
     */
    public static Unit handleMediaItemFlow(Function1 extraEntries, MediaItemSessionInfo info, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        Map attributes = new ConcurrentHashMap();
        MapUtils2.putAllFrom(attributes, (Sequence) extraEntries.invoke(context));
        String playbackIdentifier = info.getPlaybackIdentifier();
        // A null identifier becomes an empty string because the ConcurrentHashMap cannot hold
        // null, so playbackIdentifier is present on every MediaItemFlow.
        attributes.put("playbackIdentifier", playbackIdentifier != null ? playbackIdentifier : "");
        attributes.put("trail", "start:MediaItemFlow");
        sink.startFlow(info.getFlowId(), "MediaItemFlow", attributes);
        return Unit.INSTANCE;
    }

    /**
     * Stores the event's priority value as player_progress on the label's span.
     */
    public static Unit handleProgress(TelemetryEvent2.IdentifiedEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addAttribute(event.getLabel(), "player_progress", event.getPriority());
        return Unit.INSTANCE;
    }

    /**
     * Opens the player flow and picks the Chromecast or plain variant of both the trail and the
     * flow type from the isChromecast flag.
     */
    public static Unit handlePlayerFlow(Function1 extraEntries, DetailedSessionInfo info, EventContext2 context, EventSink sink) {
        String trail;
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        // isChromecast true gives the trail start:ChromecastMediaPlayerFlow and the flow type
        // ChromecastMediaPlayerFlow; false gives start:MediaPlayerFlow and MediaPlayerFlow.
        if (info.isChromecast()) {
            trail = "start:ChromecastMediaPlayerFlow";
        } else {
            trail = "start:MediaPlayerFlow";
        }
        Map attributes = new ConcurrentHashMap();
        MapUtils2.putAllFrom(attributes, (Sequence) extraEntries.invoke(context));
        // Writes go in this order: caller entries, then the payload map, then the instantiation
        // time and trail, so each later write overrides same-named keys from the earlier ones.
        // putAll throws if the payload map holds any null value.
        attributes.putAll(mediaItemPayloadMap(info));
        attributes.put("player_dateInstantiated", ValueUtils.currentTimestamp());
        attributes.put("trail", trail);
        // isChromecast is read a second time here, so the trail and flow type agree only if it
        // returns the same answer both times.
        String flowType = info.isChromecast() ? "ChromecastMediaPlayerFlow" : "MediaPlayerFlow";
        sink.startFlow(info.getFlowId(), flowType, attributes);
        return Unit.INSTANCE;
    }

    public static Unit handleCaptionsOff(TelemetryEvent2.StartEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_CC_OFF");
        return Unit.INSTANCE;
    }

    /**
     * Appends the play step only and leaves the span open.
     */
    public static Unit handlePlay(TelemetryEvent2.ViewEvent event, EventContext2 context, EventSink sink) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sink, "sink");
        sink.addStep(event.getLabel(), "MP_C_PL");
        return Unit.INSTANCE;
    }

    // Always throws; the default binding uses its own handler instead.
    public static Unit handleReserved(TelemetryEvent2.SealedEvent event, EventContext2 context, EventSink sink) {
        throw null;
    }

    /**
     * extraEntries is checked here and captured for handleWarning. This binding is placed after
     * the handlers but is still included in allBindings.
     */
    public static final ActionFactory warningBinding(Function1 extraEntries) {
        Intrinsics.checkNotNullParameter(extraEntries, "extraEntries");
        return new ActionFactory(TelemetryEvent2.ErrorEvent.class, EventSink.class, (event, context, sink) -> handleWarning(extraEntries, (TelemetryEvent2.ErrorEvent) event, (EventContext2) context, (EventSink) sink));
    }
}
