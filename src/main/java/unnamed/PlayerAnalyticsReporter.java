/*
 * Turns player callbacks into VIDEO log lines and TelemetryEvent2 objects sent to the Courier that
 * the current playerHolder supplies. These callbacks cover start, prepare, pause, seek, stalls,
 * ads, captions, mute, resolution and errors. When the Courier is null the event is dropped,
 * though the log line is still written. Every event carries the current session's key, or an empty
 * string if there is none. updateSession stores the metadata and extras and flags the extras to
 * suppress chained recommendations when no recommendation id is known. While sessionActive is
 * false, onPrepare holds back its initialization event until an onStart arrives with the session
 * active.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class PlayerAnalyticsReporter extends ChildComponent {

   /**
    * Receives the log lines; logPlayerEvent adds the origin prefix, while the error, ad and
    * stream-quality callbacks log without it.
    */
   public final AnalyticsLogger2 eventLogger;
   /**
    * Supplies the context whose origin prefixes log lines and whose swipe-start and deep-link
    * states are checked after each active start.
    */
   public final PlayerStateHolder stateHolder;

   /**
    * Looked up again on each send, so replacing it through setPlayerHolder sends later events to
    * the new holder's Courier and dispatcher.
    */
   public ScopeNode playerHolder;

   /**
    * Null until updateSession runs; every metadata read then falls back to null fields, and the
    * session id falls back to "".
    */
   public ExternalMetadata session;
   /**
    * This class replaces the map rather than mutating it, so maps already handed to events keep
    * their contents.
    */
   public Map<String, Object> sessionExtras;

   /**
    * volatile so that a write from setSessionActiveForAnalytics on one thread is seen by onPrepare
    * and onStart on another.
    */
   public volatile boolean sessionActive;
   /**
    * Position from an onPrepare received while inactive; null when nothing is pending, and cleared
    * by sendDeferredInit and onRelease.
    */
   public volatile Integer pendingPosition;

   /**
    * Every argument must be non-null; the session starts active with empty extras, so onPrepare
    * reports at once until told otherwise.
    */
   public PlayerAnalyticsReporter(Function1 model, ScopeNode playerHolder, AnalyticsLogger2 eventLogger, PlayerStateHolder stateHolder) {
      super(Objects.requireNonNull(model));
      this.playerHolder = Objects.requireNonNull(playerHolder);
      this.eventLogger = Objects.requireNonNull(eventLogger);
      this.stateHolder = Objects.requireNonNull(stateHolder);
      this.sessionExtras = MapUtils2.emptyMap();
      this.sessionActive = true;
   }

   /**
    * Sends the content id (null with no session), the new level and the session id, and writes no
    * log line.
    */
   @Override
   public void onLevelChanged(int newLevel) {
      Courier sink = getEventSink();
      if (sink != null) {
         ExternalMetadata current = this.session;
         sink.send(new TelemetryEvent2.IdentifiedEvent((current != null) ? current.getContentId() : null, newLevel, getSessionId()));
      }
   }

   @Override
   public void onError(Exception exception, String title, String message, String instrumentationCode, boolean isFailure) {
      // Dereferencing each argument makes a null one fail with NullPointerException before
      // anything is logged or sent.
      exception.getClass();
      title.getClass();
      message.getClass();
      instrumentationCode.getClass();
      String localizedMessage = exception.getLocalizedMessage();
      // A null localized message prints as an empty string here, but the event below still gets
      // the whole exception.
      this.eventLogger.log(this, LogCategory2.VIDEO, "error - title: " + title + ", isFailure: " + isFailure + ", message: " + message + ", instrumentationCode: " + instrumentationCode + ", exception: " + (localizedMessage == null ? "" : localizedMessage));
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.ErrorEvent(exception, title, isFailure, instrumentationCode, this.getSessionId()));
      }

   }

   /**
    * Forwards only the position and session id, without logging.
    */
   @Override
   public void onCount(int position) {
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.CountEvent(position, this.getSessionId()));
      }

   }

   @Override
   public void onStalling(int position, StallingState event, ProgressSnapshot progress) {
      event.getClass();
      progress.getClass();
      this.logPlayerEvent("stallingUpdated - event: " + event);
      TelemetryEvent2 telemetryEvent;
      // STARTED gives a LatencyEvent and ENDED gives a ThroughputEvent, both holding position,
      // buffered position and duration; any other state calls Unreachable.fail and returns without
      // sending.
      switch (event) {
      case STARTED:
         telemetryEvent = new TelemetryEvent2.LatencyEvent(progress.getPosition(), progress.getBufferedPosition(), progress.getDuration(), this.getSessionId());
         break;
      case ENDED:
         telemetryEvent = new TelemetryEvent2.ThroughputEvent(progress.getPosition(), progress.getBufferedPosition(), progress.getDuration(), this.getSessionId());
         break;
      default:
         Unreachable.fail();
         return;
      }

      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(telemetryEvent);
      }

   }

   @Override
   public void onCompleted(int position) {
      // The position is only logged; the event itself holds just the session id.
      this.logPlayerEvent("completed - position: " + position);
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.CompletedEvent(this.getSessionId()));
      }

   }

   @Override
   public void onSendInitialVideoResolution(int width, int height) {
      this.logPlayerEvent("sendInitialVideoResolution - res: " + width + "x" + height);
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.InitialVideoResolutionEvent(width, height, this.getSessionId()));
      }

   }

   /**
    * Runs for each non-initial updateSession. If the player holder has a dispatcher, it writes
    * back a copied context with the binge count raised by one (2 becomes 3) and start type
    * LIVE_SHOW_BOUNDARY. Without a dispatcher, the logged count is 0. It then sends a
    * ResourceEvent built from the new session's metadata and extras.
    */
   public final void reportContentBoundary() {
      PlayerStateHolder dispatcher = this.playerHolder.getDispatcher();
      int bingeCount;
      if (dispatcher != null) {
         MediaPlayerContext context = dispatcher.getContext();
         bingeCount = context.getBingeCount() + 1;
         dispatcher.setContext(MediaPlayerContext.copy$default(context, bingeCount, null, false, false, false, null, StartType.LIVE_SHOW_BOUNDARY, null, null, null, null, false, null, null, null, false, null, null, false, false, false, 2097086, null));
      } else {
         bingeCount = 0;
      }

      // Every metadata field falls back to null when no session is set.
      Courier sink = this.getEventSink();
      if (sink != null) {
         ExternalMetadata current = this.session;
         String provider = current != null ? current.getProviderName() : null;
         current = this.session;
         String contentId = current != null ? current.getContentId() : null;
         current = this.session;
         Integer durationSeconds = current != null ? Integer.valueOf(current.getDurationSeconds()) : null;
         current = this.session;
         String category = current != null ? current.getCategory() : null;
         current = this.session;
         String channel = current != null ? current.getChannel() : null;
         Map extras = this.sessionExtras;
         sink.send(new TelemetryEvent2.ResourceEvent(provider, contentId, durationSeconds, category, channel, extras, this.getSessionId()));
      }

      // Logged after the event is sent, showing the binge count just written, or 0 when there was
      // no dispatcher.
      this.logPlayerEvent("contentBoundaryChange - bingecount: " + bingeCount);
   }

   /**
    * Not cached, so each event goes to whatever Courier the current holder returns; every caller
    * skips sending on null.
    */
   public final Courier getEventSink() {
      return this.playerHolder.getCourier();
   }

   public final ScopeNode getPlayerHolder() {
      return this.playerHolder;
   }

   /**
    * A null holder is rejected with NullPointerException, leaving the current one in place.
    */
   public final void setPlayerHolder(ScopeNode playerHolder) {
      playerHolder.getClass();
      this.playerHolder = playerHolder;
   }

   /**
    * Joins the current context's origin and the name with a space, so origin "feed" and "seekTo"
    * log as "feed seekTo".
    */
   public final void logPlayerEvent(String eventName) {
      eventName.getClass();
      MediaPlayerContext context = this.stateHolder.getContext();
      String origin = context.getOrigin();
      this.eventLogger.log(this, LogCategory2.VIDEO, origin + " " + eventName);
   }

   /**
    * Changes the given map in place, so it must be mutable. It acts only when a non-empty content
    * id has a tracked recommendation id: it stores that id and drops the suppress flag. In every
    * other case the map is left untouched.
    */
   public final void putRecommendationId(String contentId, Map extras) {
      if (contentId != null) {
         if (!StringUtils.isEmpty(contentId)) {
            String recomId = RecommendationTracker.INSTANCE.getRecommendationId(contentId);
            if (recomId != null) {
               extras.put("recommendation_id", recomId);
               extras.remove("__telx_suppress_chain_recommendation__");
            }
         }
      }

   }

   // Marks the extras so that no chained recommendation is reported when no recommendation id is known.
   public final Map withRecommendationSuppression(String contentId, Map extras) {
      // A null or empty content id returns the caller's own map, not a copy; otherwise all changes
      // go to a copy and the input is never changed.
      if (contentId != null && !StringUtils.isEmpty(contentId)) {
         Map result = MapUtils2.mutableCopy(extras);
         String recomId = RecommendationTracker.INSTANCE.getRecommendationId(contentId);
         // Three outcomes are possible. With a tracked id, it is stored and the flag cleared. With
         // no tracked id and no recommendation_id in the input, the flag is set. With the input's
         // own recommendation_id, that id is kept and the flag cleared.
         if (recomId != null) {
            result.put("recommendation_id", recomId);
            result.remove("__telx_suppress_chain_recommendation__");
         } else if (!extras.containsKey("recommendation_id")) {
            result.put("__telx_suppress_chain_recommendation__", Boolean.TRUE);
         } else {
            result.remove("__telx_suppress_chain_recommendation__");
         }

         return result;
      } else {
         return extras;
      }
   }

   /**
    * Builds a copy without the flag and swaps it in, leaving earlier references to the old map
    * unchanged; does nothing when the flag is absent.
    */
   public final void removeSuppressFlag() {
      if (this.sessionExtras.containsKey("__telx_suppress_chain_recommendation__")) {
         Map updated = MapUtils2.mutableCopy(this.sessionExtras);
         updated.remove("__telx_suppress_chain_recommendation__");
         this.sessionExtras = updated;
      }

   }

   public final void clearBufferFlag() {
      MediaPlayerContext context = this.stateHolder.getContext();
      if (context.isSwipeStart()) {
         this.stateHolder.setContext(MediaPlayerContext.copy$default(context, 0, null, false, false, false, null, null, null, null, null, null, false, null, null, null, false, null, null, false, false, false, 1572863, null));
      }

   }

   public final void clearSeekFlag() {
      MediaPlayerContext context = this.stateHolder.getContext();
      if (context.isDeepLinkEntry()) {
         this.stateHolder.setContext(MediaPlayerContext.copy$default(context, 0, null, false, false, false, null, null, null, null, null, null, false, null, null, null, false, null, null, false, false, false, 1048575, null));
      }

   }

   /**
    * A null type prints as empty, so (null, 1, 30) gives "adRollType: , index: 1, duration: 30".
    */
   public final String describeAdRoll(String type, int index, int duration) {
      return "adRollType: " + (type != null ? type : "") + ", index: " + index + ", duration: " + duration;
   }

   @Override
   public void onStart(int position, boolean userInitiated, boolean inAd) {
      // While the session is inactive, the whole callback is skipped: no deferred init, log, event
      // or context checks.
      if (this.sessionActive) {
         // Goes first so that a held-back RequestEvent is sent ahead of this StartEvent.
         this.sendDeferredInit();
         this.logPlayerEvent("start - inAd: " + inAd);
         // Only a user-initiated start writes StartType.MANUAL into the dispatcher's context;
         // other starts leave it unchanged.
         if (userInitiated) {
            PlayerStateHolder dispatcher = this.playerHolder.getDispatcher();
            if (dispatcher != null) {
               dispatcher.setContext(MediaPlayerContext.copy$default(dispatcher.getContext(), 0, null, false, false, false, null, StartType.MANUAL, null, null, null, null, false, null, null, null, false, null, null, false, false, false, 2097087, null));
            }
         }

         Courier sink = this.getEventSink();
         if (sink != null) {
            ExternalMetadata current = this.session;
            String provider = current != null ? current.getProviderName() : null;
            current = this.session;
            String contentId = current != null ? current.getContentId() : null;
            current = this.session;
            Integer durationSeconds = current != null ? Integer.valueOf(current.getDurationSeconds()) : null;
            current = this.session;
            String category = current != null ? current.getCategory() : null;
            current = this.session;
            String channel = current != null ? current.getChannel() : null;
            Map extras = this.sessionExtras;
            sink.send(new TelemetryEvent2.StartEvent(userInitiated, inAd, provider, contentId, durationSeconds, category, channel, extras, this.getSessionId()));
         }

         // Both context checks run only for active starts, after the StartEvent has been handed to
         // the sink.
         this.clearBufferFlag();
         this.clearSeekFlag();
      }

   }

   @Override
   public void onPause(int position) {
      // The position is only logged; the event carries just the session id.
      this.logPlayerEvent("pause - position: " + position);
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.PauseEvent(this.getSessionId()));
      }

   }

   @Override
   public void onRelease(int finalScore) {
      // Drops any held-back initialization, so a later onStart will not send a RequestEvent for
      // this playback.
      this.pendingPosition = null;
      ExternalMetadata current = this.session;
      if (current != null) {
         String contentId = current.getContentId();
         if (contentId != null) {
            // Removes the tracked recommendation id for this content, so a later session for the
            // same content starts without it.
            RecommendationTracker.INSTANCE.remove(contentId);
         }
      }

      // The final score is only logged; the event carries just the session id.
      this.logPlayerEvent("release - position: " + finalScore);
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.ReleaseEvent(this.getSessionId()));
      }

   }

   @Override
   public void onSeekTo(int position) {
      this.logPlayerEvent("seekTo");
      Courier sink = this.getEventSink();
      if (sink != null) {
         // Sends the target position, while the log line shows only the event name.
         sink.send(new TelemetryEvent2.SeekEvent(position, this.getSessionId()));
      }

   }

   @Override
   public void onSeekCompleted(int position) {
      this.logPlayerEvent("seekCompleted");
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.SeekCompletedEvent(position, this.getSessionId()));
      }

   }

   @Override
   public void onStartAdBreak(int position, AdBreakData adBreak) {
      String description;
      if (adBreak != null) {
         description = this.describeAdRoll(adBreak.getAdRollType(), adBreak.getIndex(), adBreak.getDuration());
      } else {
         description = null;
      }

      // describeAdRoll never returns null, so this only covers a null adBreak.
      if (description == null) {
         description = "";
      }

      this.eventLogger.log(this, LogCategory2.VIDEO, "startAdBreak - " + description);
      Courier sink = this.getEventSink();
      if (sink != null) {
         String brId = adBreak != null ? adBreak.getId() : null;
         ExternalMetadata current = this.session;
         String provider = current != null ? current.getProviderName() : null;
         // With no adBreak, index and pod second default to -1 and the duration to 0; the player
         // name is always the literal "ExoPlayer".
         int breakIndex = adBreak != null ? adBreak.getIndex() : -1;
         int breakPod = adBreak != null ? adBreak.getPodSecond() : -1;
         int slotCount = adBreak != null ? adBreak.getDuration() : 0;
         String priority = adBreak != null ? adBreak.getDeliveryType() : null;
         String breakType = adBreak != null ? adBreak.getAdRollType() : null;

         sink.send(new TelemetryEvent2.AdBreakStartedEvent(brId, provider, breakIndex, breakPod, slotCount, "ExoPlayer", priority, breakType, this.getSessionId()));
      }

   }

   @Override
   public void onCompleteAdBreak(int position, AdBreakData adBreak) {
      String description;
      if (adBreak != null) {
         description = this.describeAdRoll(adBreak.getAdRollType(), adBreak.getIndex(), adBreak.getDuration());
      } else {
         description = null;
      }

      if (description == null) {
         description = "";
      }

      this.eventLogger.log(this, LogCategory2.VIDEO, "completeAdBreak - " + description);
      Courier sink = this.getEventSink();
      if (sink != null) {
         String adRollType = adBreak != null ? adBreak.getAdRollType() : null;
         // Sends only the roll type (null with no adBreak) and the session id.
         sink.send(new TelemetryEvent2.AdBreakCompletedEvent(adRollType, this.getSessionId()));
      }

   }

   @Override
   public void onStartAd(AdData adData) {
      String description;
      if (adData != null) {
         description = this.describeAdRoll(adData.getAdRollType(), adData.getIndex(), adData.getDuration());
      } else {
         description = null;
      }

      if (description == null) {
         description = "";
      }

      this.eventLogger.log(this, LogCategory2.VIDEO, "startAd - " + description);
      Courier sink = this.getEventSink();
      if (sink != null) {
         // Each ad field falls back to null, 0 or false when adData is null, and the session
         // extras are attached as they are.
         String adId = adData != null ? adData.getAdId() : null;
         String creativeId = adData != null ? adData.getCreativeId() : null;
         ExternalMetadata current = this.session;
         String provider = current != null ? current.getProviderName() : null;
         int durationMs = adData != null ? adData.getDuration() : 0;
         int adIndex = adData != null ? adData.getIndex() : 0;
         String adRollType = adData != null ? adData.getAdRollType() : null;
         String deliveryType = adData != null ? adData.getDeliveryType() : null;
         String sessionId = this.getSessionId();
         String adSystem = adData != null ? adData.getSystem() : null;
         boolean isAdSlate = adData != null ? adData.isAdSlateType() : false;
         String firstAdId = adData != null ? adData.getFirstAdId() : null;
         String firstAdSystem = adData != null ? adData.getFirstAdSystem() : null;
         String firstCreativeId = adData != null ? adData.getFirstCreativeId() : null;
         String stitcherName = adData != null ? adData.getStitcherName() : null;
         String assetName = adData != null ? adData.getAssetName() : null;
         String mediaFileApiFramework = adData != null ? adData.getMediaFileApiFramework() : null;
         String streamUrl = adData != null ? adData.getStreamUrl() : null;
         String creativeUrl = adData != null ? adData.getCreativeUrl() : null;
         Integer bitrate = adData != null ? adData.getBitrate() : null;
         Pair size = adData != null ? adData.getSize() : null;
         Map extras = this.sessionExtras;
         // The argument order differs from the local order: firstAdSystem comes before firstAdId,
         // and sessionId goes last.
         sink.send(new TelemetryEvent2.AdStartedEvent(adId, creativeId, provider, durationMs, adIndex, adRollType, deliveryType, adSystem, isAdSlate, firstAdSystem, firstAdId, firstCreativeId, stitcherName, assetName, mediaFileApiFramework, streamUrl, creativeUrl, bitrate, size, extras, sessionId));
      }

   }

   @Override
   public void onCompleteAd(AdData adData) {
      String description;
      if (adData != null) {
         description = this.describeAdRoll(adData.getAdRollType(), adData.getIndex(), adData.getDuration());
      } else {
         description = null;
      }

      if (description == null) {
         description = "";
      }

      this.eventLogger.log(this, LogCategory2.VIDEO, "completeAd - " + description);
      Courier sink = this.getEventSink();
      if (sink != null) {
         // Sends only the session id; the ad details appear only in the log line.
         sink.send(new TelemetryEvent2.AdCompletedEvent(this.getSessionId()));
      }

   }

   @Override
   public void onVideoResolutionUpdated(int width, int height) {
      this.logPlayerEvent("videoResolutionUpdated - res: " + width + "x" + height);
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.VideoResolutionEvent(width, height, this.getSessionId()));
      }

   }

   @Override
   public void onAdError(Exception exception, String adTag) {
      exception.getClass();
      // A null tag prints as empty in the log, but the event gets the original adTag, which may
      // still be null.
      String tag = adTag == null ? "" : adTag;
      String localizedMessage = exception.getLocalizedMessage();
      this.logPlayerEvent("adError - adTag: " + tag + ", errorMessage: " + (localizedMessage != null ? localizedMessage : ""));
      Courier sink = this.getEventSink();
      if (sink != null) {
         ExternalMetadata current = this.session;
         String provider = current != null ? current.getProviderName() : null;
         current = this.session;
         String contentId = current != null ? current.getContentId() : null;
         current = this.session;
         String category = current != null ? current.getCategory() : null;
         current = this.session;
         String channel = current != null ? current.getChannel() : null;
         sink.send(new TelemetryEvent2.AdErrorEvent(provider, contentId, category, channel, exception, adTag, this.getSessionId()));
      }

   }

   /**
    * Never returns null: with no session, or a session without a key, the result is "".
    */
   public final String getSessionId() {
      ExternalMetadata current = this.session;
      String sessionKey = current != null ? current.getSessionKey() : null;
      if (sessionKey == null) {
         sessionKey = "";
      }

      return sessionKey;
   }

   @Override
   public void onId3Tag(Pair id3Data) {
      id3Data.getClass();
      this.logPlayerEvent("id3Tag");
      Courier sink = this.getEventSink();
      if (sink != null) {
         // The values from e() and f() are cast to String and byte[]; values of other types fail
         // with ClassCastException.
         sink.send(new TelemetryEvent2.Id3TagEvent((String) id3Data.e(), (byte[]) id3Data.f(), this.getSessionId()));
      }

   }

   @Override
   public void onCaptionsStateUpdated(boolean captionsEnabled) {
      this.logPlayerEvent("captionsStateUpdated - enabled: " + captionsEnabled);
      TelemetryEvent2 telemetryEvent;
      // The event is built whatever the flag, before the sink check, and is simply dropped when no
      // sink exists.
      if (captionsEnabled) {
         telemetryEvent = new TelemetryEvent2.CaptionsEnabledEvent(this.getSessionId());
      } else {
         telemetryEvent = new TelemetryEvent2.CaptionsDisabledEvent(this.getSessionId());
      }

      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(telemetryEvent);
      }

   }

   @Override
   public void onMuteStateUpdated(boolean muted) {
      this.logPlayerEvent("muteStateUpdated - isMuted: " + muted);
      TelemetryEvent2 telemetryEvent;
      // Picks MutedEvent or UnmutedEvent by the flag; the log line always shows the raw value.
      if (muted) {
         telemetryEvent = new TelemetryEvent2.MutedEvent(this.getSessionId());
      } else {
         telemetryEvent = new TelemetryEvent2.UnmutedEvent(this.getSessionId());
      }

      Courier target = this.getEventSink();
      if (target != null) {
         target.send(telemetryEvent);
      }

   }

   @Override
   public void onFocusChanged(boolean isFocused) {
      this.logPlayerEvent("focusChanged - inFocus: " + isFocused);
      Courier sink = this.getEventSink();
      if (sink != null) {
         // Sends the focus flag with the session id.
         sink.send(new TelemetryEvent2.FocusChangedEvent(isFocused, this.getSessionId()));
      }

   }

   @Override
   public void onStreamQualityUpdated(long bitrate, long avgBitrate, long droppedFrames, long fps, long startupTime) {
      // All five values are logged and sent unchanged, without the origin prefix.
      this.eventLogger.log(this, LogCategory2.VIDEO, "streamQualityUpdated - bitrate: " + bitrate + ", avgBitrate: " + avgBitrate + ", droppedFrames: " + droppedFrames + ", fps: " + fps + ", startupTime: " + startupTime);
      Courier sink = this.getEventSink();
      if (sink != null) {
         sink.send(new TelemetryEvent2.StreamQualityEvent(bitrate, avgBitrate, droppedFrames, fps, startupTime, this.getSessionId()));
      }

   }

   @Override
   public void onPrepare(int position) {
      // While active, the event is sent now; otherwise only the latest position is kept. For
      // example, onPrepare(1200) while inactive, then activation and onStart, sends a RequestEvent
      // with position 1200.
      if (this.sessionActive) {
         this.logPlayerEvent("prepare - position: " + position);
         this.sendPlayerInitialized(position);
      } else {
         this.logPlayerEvent("prepare - position: " + position + " (deferred)");
         this.pendingPosition = position;
      }

   }

   public final void sendDeferredInit() {
      Integer pending = this.pendingPosition;
      if (pending != null) {
         int position = pending;
         // Cleared before sending so that a repeated call cannot send the same initialization
         // twice.
         this.pendingPosition = null;
         this.logPlayerEvent("prepare - sending deferred PlayerInitializeEvent");
         this.sendPlayerInitialized(position);
      }

   }

   public final void sendPlayerInitialized(int position) {
      // Works on a copy, so the recommendation id added below never reaches sessionExtras or later
      // events.
      Map extras = new LinkedHashMap(this.sessionExtras);
      ExternalMetadata current = this.session;
      String contentId = current != null ? current.getContentId() : null;
      this.putRecommendationId(contentId, extras);
      Courier sink = this.getEventSink();
      if (sink != null) {
         current = this.session;
         String provider = current != null ? current.getProviderName() : null;
         current = this.session;
         String sessionContentId = current != null ? current.getContentId() : null;
         current = this.session;
         Integer durationSeconds = current != null ? Integer.valueOf(current.getDurationSeconds()) : null;
         current = this.session;
         String category = current != null ? current.getCategory() : null;
         current = this.session;
         String channel = current != null ? current.getChannel() : null;
         current = this.session;
         // Reports false when no session is set.
         boolean isLive = current != null && current.isLive();

         sink.send(new TelemetryEvent2.RequestEvent(provider, sessionContentId, durationSeconds, category, channel, isLive, extras, position, this.getSessionId()));
      }

      // Runs even when no sink exists, so the suppress flag lasts only until the first
      // initialization attempt.
      this.removeSuppressFlag();
   }

   @Override
   public void setSessionActiveForAnalytics(boolean sessionActive) {
      // Does not flush a pending position itself; that waits for the next onStart.
      this.sessionActive = sessionActive;
   }

   @Override
   public void updateSession(ExternalMetadata session, Map sessionExtras, boolean isInitial) {
      session.getClass();
      sessionExtras.getClass();
      // Computed from the new session's content id before either field is replaced.
      Map resolvedExtras = this.withRecommendationSuppression(session.getContentId(), sessionExtras);
      this.session = session;
      this.sessionExtras = resolvedExtras;
      this.logPlayerEvent("updateSession - isInitial: " + isInitial);
      // An initial update only records the session; later updates also raise the binge count and
      // send a ResourceEvent.
      if (!isInitial) {
         this.reportContentBoundary();
      }

   }
}
