/*
 * An mParticle kit that turns video media events into calls on a NielsenAppSdk. onKitCreate builds
 * a JSON config and starts an advertising-id fetch. logBaseEvent filters events through
 * shouldTrack and dispatches them by name. The handlers read and update per-session state in two
 * maps keyed by session id. New sessions reuse one current SDK instance, held in nielsenSession,
 * until content ends. The sdkStarted flag records whether play was sent, so stopPlayback sends
 * stop only once per play. Session Start must come first, because most handlers do nothing without
 * the state it stores.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.mparticle.BaseEvent;
import com.mparticle.kits.KitIntegration;
import com.mparticle.media.events.MediaAd;
import com.mparticle.media.events.MediaEvent;
import com.mparticle.media.events.Options;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class NielsenKit extends BaseMediaKit implements KitIntegration.ApplicationStateListener, EventCallback {

   /**
    * Renames custom attribute keys to the keys used in the content payload built by
    * buildContentPayload.
    */
   public final Map contentAttributeMap;
   /**
    * Maps each session id to the SDK instance that was current when that session started;
    * onContentEnd drops nielsenSession but leaves these entries in place.
    */
   public final Map sdkBySession = new LinkedHashMap();
   /**
    * Maps each session id to its NielsenSession state; putSession replaces the entry each time.
    */
   public final Map stateBySession = new LinkedHashMap();
   /**
    * Advertising id from the last successful fetch, or an empty string before a result arrives or
    * after an error.
    */
   public String deviceId;
   /**
    * The SDK that stopPlayback stops; sessionStart creates one only while this is null.
    */
   public NielsenAppSdk nielsenSession;
   /**
    * Set by sendMetadata once play is sent, and cleared by stopPlayback, onContentEnd and reset.
    */
   public boolean sdkStarted;
   public JSONObject config;
   public final Lazy nielsenConfig$delegate;
   public final Lazy dateFormat$delegate;
   /**
    * The pending device-id fetch, disposed before each new fetch and when the kit is destroyed.
    */
   public Disposable subscription;

   @Override
   public String getName() {
      return "NielsenExampleCo";
   }

   /**
    * getContext() must be non-null on first access, or requireNonNull throws NullPointerException.
    */
   public static AdvertisingIdProvider2 nielsenConfig_delegate$lambda$0(NielsenKit kit) {
      return new AdvertisingIdProvider2(Objects.requireNonNull(kit.getContext()), null, null, 6, null);
   }

   public final AdvertisingIdProvider2 getNielsenConfig() {
      return (AdvertisingIdProvider2)this.nielsenConfig$delegate.getValue();
   }

   /**
    * The pattern gives date, a literal T, then 24-hour time to the second, with no zone, in the
    * default time zone.
    */
   public static SimpleDateFormat dateFormat_delegate$lambda$1() {
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
   }

   public final SimpleDateFormat getDateFormat() {
      return (SimpleDateFormat)this.dateFormat$delegate.getValue();
   }

   @Override
   public List setOptOut(boolean optOutStatus) {
      return null;
   }

   /**
    * Clears both session maps and forgets the current SDK without calling stop or end on it; with
    * sdkStarted false, stopPlayback does nothing until sendMetadata runs again.
    */
   @Override
   public void reset() {
      this.stateBySession.clear();
      this.sdkBySession.clear();
      this.nielsenSession = null;
      this.sdkStarted = false;
   }

   /**
    * Disposing first stops a late fetch result from writing deviceId after the kit is torn down.
    */
   @Override
   public void onKitDestroy() {
      super.onKitDestroy();
      Disposable subscription = this.subscription;
      if(subscription != null) {
         subscription.dispose();
      }

      this.reset();
   }

   /**
    * Sessions can map to the same SDK, so one instance may get this call more than once;
    * afterwards a fresh device-id fetch replaces any pending one.
    */
   @Override
   public void onApplicationForeground() {
      for(Map.Entry entry : (Set<Map.Entry>)this.sdkBySession.entrySet()) {
         NielsenAppSdk sdk = (NielsenAppSdk)entry.getValue();
         if(sdk != null) {
            sdk.onAppForeground(this.getContext());
         }
      }

      this.fetchDeviceId();
   }

   @Override
   public void onApplicationBackground() {
      for(Map.Entry entry : (Set<Map.Entry>)this.sdkBySession.entrySet()) {
         NielsenAppSdk sdk = (NielsenAppSdk)entry.getValue();
         if(sdk != null) {
            sdk.onAppBackground(this.getContext());
         }
      }

   }

   /**
    * Builds the SDK config; a non-blank appid from the string resource wins over the settings
    * value, and other keys are copied only when present. For example, a blank resource with
    * settings {appid: "X", debug: "TRUE"} gives {"appid":"X","nol_devDebug":"DEBUG"}. Checked JSON
    * errors are rethrown unchecked.
    */
   @Override
   public List onKitCreate(Map settings, Context context) {
      try {
         super.onKitCreate(settings, context);
         JSONObject newConfig = new JSONObject();
         String appId = context.getString(AppStrings.nielsen_app_id);
         if(StringUtils.isBlank(appId)) {
            appId = null;
         }

         if(appId != null) {
            newConfig.put("appid", appId);
         } else {
            this.putIfPresent(newConfig, settings, "appid");
         }

         // putIfPresent returns the object it was given, so the nesting adds appname, appVersion,
         // dma, lat, lon and zip to the same config.
         this.putIfPresent(this.putIfPresent(this.putIfPresent(this.putIfPresent(this.putIfPresent(this.putIfPresent(newConfig, settings, "appname"), settings, "appVersion"), settings, "dma"), settings, "lat"), settings, "lon"), settings, "zip");
         this.config = newConfig;
         if(settings != null) {
            // Settings values are cast to String, so a value of another type throws
            // ClassCastException.
            String debug = (String)settings.get("debug");
            // parseBoolean ignores case, so "TRUE" enables debug, and any other text, such as
            // "yes", does not.
            if(debug != null && Boolean.parseBoolean(debug)) {
               JSONObject currentConfig = this.config;
               if(currentConfig != null) {
                  currentConfig.put("nol_devDebug", "DEBUG");
               }
            }
         }

         this.fetchDeviceId();
         return CollectionsKt.emptyList();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Only the latest fetch can write deviceId, because the previous subscription is disposed
    * before the new one starts.
    */
   public final void fetchDeviceId() {
      Disposable subscription = this.subscription;
      if(subscription != null) {
         subscription.dispose();
      }

      Single single = this.getNielsenConfig().fetchInfo();
      Function1 onSuccess = value -> fetchDeviceId_onKitCreate$lambda$5(this, (AdId)value);
      Consumer successConsumer = value -> invokeOnSuccess(onSuccess, value);
      Function1 onError = value -> fetchDeviceId_onKitCreate$lambda$6(this, (Throwable)value);
      this.subscription = single.subscribe(successConsumer, value -> invokeOnError(onError, value));
   }

   public static Unit fetchDeviceId_onKitCreate$lambda$5(NielsenKit kit, AdId adId) {
      kit.deviceId = adId.getId();
      return Unit.a;
   }

   /**
    * An empty id makes buildAdPayload leave out devId.
    */
   public static Unit fetchDeviceId_onKitCreate$lambda$6(NielsenKit kit, Throwable error) {
      kit.deviceId = "";
      return Unit.a;
   }

   // Adapts the success handler to an Rx consumer.
   public static void invokeOnSuccess(Function1 function, Object value) {
      function.invoke(value);
   }

   // Adapts the error handler to an Rx consumer.
   public static void invokeOnError(Function1 function, Object value) {
      function.invoke(value);
   }

   @Override
   public void onEvent(long mediaTraceId, int event, String what) {
   }

   /**
    * Handles only video MediaEvents that pass shouldTrack, and always returns null. Named cases
    * return after handling; the two playhead cases leave the switch to reach updatePlayhead, and
    * unknown names return without touching the playhead.
    */
   @Override
   public List logBaseEvent(BaseEvent event) {
      if(event instanceof MediaEvent) {
         MediaEvent mediaEvent = (MediaEvent)event;
         if(MediaEventUtils.isVideo(mediaEvent) && this.shouldTrack(mediaEvent)) {
            String eventName = mediaEvent.getEventName();
            switch(eventName) {
               case "Media Session Start":
                  this.sessionStart(mediaEvent);
                  return null;
               case "Media Content End":
                  this.onContentEnd(mediaEvent);
                  return null;
               case "Id3 Tags":
                  this.onId3Tags(mediaEvent);
                  return null;
               case "lifecycleStart":
                  this.onLifecycleStart(mediaEvent);
                  return null;
               case "Ad Break End":
                  this.adBreakEnd(mediaEvent);
                  return null;
               case "Media Session End":
                  this.sessionEnd(mediaEvent);
                  return null;
               // Breaking out of the switch here, rather than returning, is what leads to the
               // updatePlayhead call below.
               case "updateAdPlayheadPosition":
                  break;
               case "Update Playhead Position":
                  break;
               case "Ad Break Start":
                  this.adBreakStart(mediaEvent);
                  return null;
               case "Play":
                  this.play(mediaEvent);
                  return null;
               case "Pause":
                  this.onPause(mediaEvent.getSessionId());
                  return null;
               case "Seek Start":
                  this.onSeekStart(mediaEvent.getSessionId());
                  return null;
               case "Ad Skip":
                  this.onAdFinished(mediaEvent.getSessionId());
                  return null;
               case "lifecycleStop":
                  this.onLifecycleStop(mediaEvent);
                  return null;
               case "Seek End":
                  this.onSeekEnd(mediaEvent.getSessionId(), mediaEvent.getTimeStamp());
                  return null;
               case "Ad Start":
                  this.adStart(mediaEvent);
                  return null;
               case "contentBoundaryChanged":
                  this.onContentBoundaryChanged(mediaEvent);
                  return null;
               case "Ad End":
                  this.onAdFinished(mediaEvent.getSessionId());
                  return null;
               default:
                  return null;
            }
            this.updatePlayhead(mediaEvent);
         }
      }

      return null;
   }

   /**
    * Stops the running SDK first, reuses the current SDK if one exists, maps the session to it,
    * then stores fresh state marked in view. A null session id is ignored.
    */
   public final void sessionStart(MediaEvent event) {
      String hash = event.getSessionId();
      if(hash == null) {
         return;
      }

      this.stopPlayback();
      if(this.nielsenSession == null) {
         this.nielsenSession = new NielsenAppSdk(this.getContext(), this.config, this);
      }

      this.sdkBySession.put(hash, this.nielsenSession);
      this.putSession(event, true);
   }

   /**
    * Drops the session's mappings without calling stop or end on its SDK; nielsenSession stays set
    * for later sessions.
    */
   public final void sessionEnd(MediaEvent event) {
      String hash = event.getSessionId();
      if(hash == null) {
         return;
      }

      this.sdkBySession.remove(hash);
      this.stateBySession.remove(hash);
   }

   /**
    * Resends play and metadata only if more than 500 timestamp units have passed since the last
    * seek end. For example, a seek ending at 10000 followed by play at 10400 is skipped, while
    * play at 10600 is sent. The ad payload is sent while in an ad, and the content payload
    * otherwise.
    */
   public final void play(MediaEvent event) {
      String sessionId = event.getSessionId();
      if(sessionId != null) {
         NielsenSession state = (NielsenSession)this.stateBySession.get(sessionId);
         if(state != null) {
            if(event.getTimeStamp() - state.getLastSeekEndTimestamp() > 500L) {
               this.sendMetadata(state.getPlay(), state.isInAd()?state.getAd():state.getContent(), sessionId);
            }

         }
      }
   }

   /**
    * Marking the session in view lets shouldTrack pass its other events.
    */
   public final void onLifecycleStart(MediaEvent event) {
      String sessionId = event.getSessionId();
      if(sessionId != null) {
         NielsenSession state = (NielsenSession)this.stateBySession.get(sessionId);
         if(state != null) {
            state.setInView(true);
         }
      }
   }

   /**
    * Stops playback only if the session was in view, then marks it out of view, so shouldTrack
    * drops its later non-lifecycle events.
    */
   public final void onLifecycleStop(MediaEvent event) {
      String sessionId = event.getSessionId();
      if(sessionId != null) {
         NielsenSession state = (NielsenSession)this.stateBySession.get(sessionId);
         if(state != null && state.isInView()) {
            this.stopPlayback();
         }

         state = (NielsenSession)this.stateBySession.get(sessionId);
         if(state != null) {
            state.setInView(false);
         }
      }
   }

   /**
    * While in view, ends the current content, rebuilds the session state with the same in-view
    * flag, and starts the new content. The content payload is loaded through sendMetadata and then
    * once more directly. When not in view, only the state is rebuilt.
    */
   public final void onContentBoundaryChanged(MediaEvent event) {
      String sessionId = event.getSessionId();
      if(sessionId != null) {
         NielsenSession state = (NielsenSession)this.stateBySession.get(sessionId);
         boolean inView = false;
         if(state != null && state.isInView()) {
            inView = true;
         }

         if(inView) {
            this.stopPlayback();
            NielsenAppSdk sdk = (NielsenAppSdk)this.sdkBySession.get(sessionId);
            if(sdk != null) {
               sdk.end();
            }
         }

         this.putSession(event, inView);
         NielsenSession newState = (NielsenSession)this.stateBySession.get(sessionId);
         if(newState != null && newState.isInView()) {
            this.sendMetadata(newState.getPlay(), newState.getContent(), sessionId);
            NielsenAppSdk newSdk = (NielsenAppSdk)this.sdkBySession.get(sessionId);
            if(newSdk != null) {
               newSdk.loadMetadata(newState.getContent());
            }

         }
      }
   }

   /**
    * Replaces any earlier state for the id with a new object built from the event, so values that
    * setters changed on the old object are lost.
    */
   public final void putSession(MediaEvent event, boolean inView) {
      String sessionId = event.getSessionId();
      if(sessionId == null) {
         return;
      }

      NielsenSession state = new NielsenSession(this.buildContentPayload(event), this.buildChannelPayload(event), null, false, inView, false, 0L, 108, null);
      this.stateBySession.put(sessionId, state);
   }

   /**
    * While seeking is set, updatePlayhead ignores playhead updates for the session.
    */
   public final void onSeekStart(String str) {
      NielsenSession state = (NielsenSession)this.stateBySession.get(str);
      if(state != null) {
         state.setSeeking(true);
      }
   }

   /**
    * The timestamp stored here is what play compares against for its 500 gap.
    */
   public final void onSeekEnd(String str, long timestamp) {
      NielsenSession state = (NielsenSession)this.stateBySession.get(str);
      if(state != null) {
         state.setSeeking(false);
         state.setLastSeekEndTimestamp(timestamp);
      }
   }

   /**
    * Stops the current SDK whichever session paused; only a null id is ignored.
    */
   public final void onPause(String str) {
      if(str == null) {
         return;
      }

      this.stopPlayback();
   }

   /**
    * Ends the session's SDK and clears nielsenSession, so the next sessionStart builds a new SDK;
    * with sdkStarted false, no stop follows the end.
    */
   public final void onContentEnd(MediaEvent mediaEvent) {
      String sessionId = mediaEvent.getSessionId();
      if(sessionId == null) {
         return;
      }

      NielsenAppSdk nielsen = (NielsenAppSdk)this.sdkBySession.get(sessionId);
      if(nielsen != null) {
         nielsen.end();
      }

      this.sdkStarted = false;
      this.nielsenSession = null;
   }

   /**
    * updateAdState stores the ad payload and marks the session in an ad; the ad metadata is then
    * loaded without a play call.
    */
   public final void adStart(MediaEvent event) {
      String sessionId = event.getSessionId();
      if(sessionId != null) {
         this.updateAdState(event);
         NielsenSession state = (NielsenSession)this.stateBySession.get(sessionId);
         if(state != null) {
            JSONObject ad = state.getAd();
            if(ad != null) {
               NielsenAppSdk sdk = (NielsenAppSdk)this.sdkBySession.get(sessionId);
               if(sdk != null) {
                  sdk.loadMetadata(ad);
               }

            }
         }
      }
   }

   /**
    * Stops playback unless the ad_break_placement attribute equals "preroll" ignoring case. For
    * example, "PreRoll" keeps playing, while "midroll", a missing attribute or missing options all
    * stop.
    */
   public final void adBreakStart(MediaEvent event) {
      this.setAdBreakState(event, true);
      Options options = event.getOptions();
      if(!StringUtils2.equals("preroll", options != null?(String)options.getCustomAttributes().get("ad_break_placement"):null, true)) {
         this.stopPlayback();
      }

   }

   /**
    * Leaves the ad break and resumes content with play and content metadata. If the session has no
    * state, sendMetadata still runs with null payloads when an SDK is mapped.
    */
   public final void adBreakEnd(MediaEvent event) {
      this.setAdBreakState(event, false);
      String sessionId = event.getSessionId();
      if(sessionId != null) {
         NielsenSession state = (NielsenSession)this.stateBySession.get(sessionId);
         JSONObject play;
         if(state != null) {
            play = state.getPlay();
         } else {
            play = null;
         }

         state = (NielsenSession)this.stateBySession.get(sessionId);
         JSONObject content;
         if(state != null) {
            content = state.getContent();
         } else {
            content = null;
         }

         this.sendMetadata(play, content, sessionId);
      }

   }

   /**
    * Used for both Ad End and Ad Skip; it only stops playback and leaves the in-ad flag for
    * setAdBreakState to change.
    */
   public final void onAdFinished(String sessionId) {
      if(sessionId != null) {
         this.stopPlayback();
      }

   }

   /**
    * Forwards the whole owner attribute string to sendId3, but only when StringUtils.contains
    * finds "nielsen" in it.
    */
   public final void onId3Tags(MediaEvent mediaEvent) {
      String sessionId = mediaEvent.getSessionId();
      if(sessionId != null) {
         Options options = mediaEvent.getOptions();
         String owner;
         if(options != null) {
            owner = (String)options.getCustomAttributes().get("owner");
         } else {
            owner = null;
         }

         if(owner != null && StringUtils.contains(owner, "nielsen", false, 2, null)) {
            NielsenAppSdk sdk = (NielsenAppSdk)this.sdkBySession.get(sessionId);
            if(sdk != null) {
               sdk.sendId3(owner);
            }

         }
      }
   }

   /**
    * Sends the position in whole seconds, using integer division, unless the session is seeking.
    * Live streams use the wall clock, which gives epoch seconds. Other streams use the playhead,
    * or 0 when it is missing. For example, a playhead of 2500 sends 2, while 999 becomes 0 and is
    * not sent.
    */
   public final void updatePlayhead(MediaEvent event) {
      NielsenSession state = (NielsenSession)this.stateBySession.get(event.getSessionId());
      if(state == null || !state.isSeeking()) {
         long position;
         if(MediaEventUtils.isLiveStream(event)) {
            position = System.currentTimeMillis();
         } else {
            Long playheadPosition = event.getPlayheadPosition();
            if(playheadPosition != null) {
               position = playheadPosition.longValue();
            } else {
               position = 0L;
            }
         }

         position /= 1000L;
         if(position > 0L) {
            NielsenAppSdk sdk = (NielsenAppSdk)this.sdkBySession.get(event.getSessionId());
            if(sdk != null) {
               sdk.setPlayheadPosition(position);
            }

         }
      }
   }

   /**
    * Does nothing when the session has no SDK; otherwise sends play before loading metadata, and
    * sets sdkStarted so the next stopPlayback sends stop.
    */
   public final void sendMetadata(JSONObject play, JSONObject jSONObject, String sessionId) {
      NielsenAppSdk sdk = (NielsenAppSdk)this.sdkBySession.get(sessionId);
      if(sdk != null) {
         sdk.play(play);
         sdk.loadMetadata(jSONObject);
         this.sdkStarted = true;
      }
   }

   public final void updateAdState(MediaEvent mediaEvent) {
      NielsenSession state = (NielsenSession)this.stateBySession.get(mediaEvent.getSessionId());
      if(state == null) {
         return;
      }

      state.setAd(this.buildAdPayload(mediaEvent));
      state.setInAd(true);
   }

   /**
    * The ad payload is cleared only when the session is not already in an ad. Tracing one break:
    * start clears ad and sets inAd; adStart stores ad; end keeps ad and clears inAd. The next
    * break start then clears it.
    */
   public final void setAdBreakState(MediaEvent mediaEvent, boolean inAdBreak) {
      NielsenSession state = (NielsenSession)this.stateBySession.get(mediaEvent.getSessionId());
      if(state == null) {
         return;
      }

      if(!state.isInAd()) {
         state.setAd(null);
      }

      state.setInAd(inAdBreak);
   }

   /**
    * Returns false when disableNielsen is exactly "true". Session start and end, content end,
    * boundary change and lifecycle events always pass; any other event needs stored state that is
    * in view, so Play with no state returns false.
    */
   public final boolean shouldTrack(MediaEvent mediaEvent) {
      Options options = mediaEvent.getOptions();
      if(!ObjectUtils.areEqual(options != null?(String)options.getCustomAttributes().get("disableNielsen"):null, "true")) {
         if(!ObjectUtils.areEqual(mediaEvent.getEventName(), "Media Session Start") && !ObjectUtils.areEqual(mediaEvent.getEventName(), "Media Session End") && !ObjectUtils.areEqual(mediaEvent.getEventName(), "Media Content End") && !ObjectUtils.areEqual(mediaEvent.getEventName(), "contentBoundaryChanged") && !ObjectUtils.areEqual(mediaEvent.getEventName(), "lifecycleStart") && !ObjectUtils.areEqual(mediaEvent.getEventName(), "lifecycleStop")) {
            NielsenSession state = (NielsenSession)this.stateBySession.get(mediaEvent.getSessionId());
            if(state == null || !state.isInView()) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Stops nielsenSession, not the session's mapped SDK. If nielsenSession is null, only the flag
    * is cleared.
    */
   public final void stopPlayback() {
      if(!this.sdkStarted) {
         return;
      }

      NielsenAppSdk sdk = this.nielsenSession;
      if(sdk != null) {
         sdk.stop();
      }

      this.sdkStarted = false;
   }

   /**
    * Copies one string setting when both the map and the value are non-null, and returns out
    * unchanged otherwise so calls can be nested.
    */
   public final JSONObject putIfPresent(JSONObject out, Map m, String key) throws JSONException {
      if(m != null) {
         String value = (String)m.get(key);
         if(value != null) {
            out.put(key, value);
         }
      }

      return out;
   }

   /**
    * Turns "true" and "false", ignoring case, into "y" and "n"; for example, "TRUE" becomes "y".
    * All other values go through NielsenFormat.formatValue.
    */
   public final JSONObject putCustomAttributes(JSONObject jSONObject, Map map) throws JSONException {
      for(Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
         String key = (String)entry.getKey();
         String value = (String)entry.getValue();
         jSONObject.put(key, StringUtils2.equals(value, "true", true) ? "y" : StringUtils2.equals(value, "false", true) ? "n" : NielsenFormat.formatValue(value));
      }

      return jSONObject;
   }

   /**
    * Builds the content payload from the custom attributes, which are filtered and then renamed
    * through contentAttributeMap. Fixed fields follow: asset id, type, full-episode flag, air
    * date, length and ad model. Checked JSON errors are rethrown unchecked.
    */
   public final JSONObject buildContentPayload(MediaEvent mediaEvent) {
      try {
         JSONObject payload = new JSONObject();
         Options options = mediaEvent.getOptions();
         String adModel = null;
         Map attributes;
         if(options != null) {
            Map<String, String> customAttributes = options.getCustomAttributes();
            attributes = new LinkedHashMap();
            for(Map.Entry entry : customAttributes.entrySet()) {
               // Attributes whose value is exactly "*null" are left out entirely.
               if(!ObjectUtils.areEqual(entry.getValue(), "*null")) {
                  attributes.put(entry.getKey(), entry.getValue());
               }
            }
         } else {
            attributes = null;
         }

         this.putCustomAttributes(payload, MediaEventUtils.renameKeys(attributes != null ? MapUtils2.toMap(attributes) : null, this.contentAttributeMap));
         // optString returns an empty string when the key is missing, so the asset id is
         // reformatted only when present and non-empty.
         String assetId = payload.optString("assetid");
         if(assetId.length() <= 0) {
            assetId = null;
         }

         if(assetId != null) {
            payload.put("assetid", NielsenFormat.formatAssetId(assetId));
         }

         payload.put("type", "content");
         if(attributes != null) {
            String completeEpisode = (String)attributes.get("complete_episode");
            if(completeEpisode != null) {
               // Live streams are always marked "y" here, whatever the complete_episode value.
               payload.put("isfullepisode", this.resolveLiveFlag(completeEpisode, mediaEvent.getMediaContent().getStreamType()));
            }
         }

         String firstAirDate;
         if(attributes != null) {
            firstAirDate = (String)attributes.get("content_first_air_date");
         } else {
            firstAirDate = null;
         }

         String airDate;
         // Falls back to the current time when there is no first air date or formatAirDate returns
         // null.
         if(firstAirDate == null || (airDate = NielsenFormat.formatAirDate(firstAirDate)) == null) {
            airDate = this.formatDate(new Date());
         }

         payload.put("airdate", airDate);
         if(attributes != null) {
            String duration = (String)attributes.get("content_duration");
            if(duration != null) {
               payload.put("length", NielsenFormat.formatLength(duration));
            }
         }

         if(attributes != null) {
            String adLoadType = (String)attributes.get("ad_load_type");
            if(adLoadType != null) {
               adModel = NielsenFormat.formatValue(adLoadType);
            }
         }

         // Putting a null value removes the key, so adModel is absent when there is no
         // ad_load_type.
         payload.put("adModel", adModel);
         return payload;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds the ad payload. The only rename is client_id to clientid; assetid comes from the
    * MediaAd id, type is the ad placement or "ad" when that is missing or empty, and devId is
    * added only when deviceId is not blank.
    */
   public final JSONObject buildAdPayload(MediaEvent mediaEvent) {
      try {
         JSONObject payload = new JSONObject();
         Options options = mediaEvent.getOptions();
         CharSequence placement = null;
         Map<String, String> customAttributes;
         if(options != null) {
            customAttributes = options.getCustomAttributes();
         } else {
            customAttributes = null;
         }

         Map attributes;
         if(customAttributes != null) {
            Map filtered = new LinkedHashMap();
            for(Map.Entry entry : customAttributes.entrySet()) {
               if(!ObjectUtils.areEqual(entry.getValue(), "*null")) {
                  filtered.put(entry.getKey(), entry.getValue());
               }
            }

            attributes = MapUtils2.toMap(filtered);
         } else {
            attributes = null;
         }

         this.putCustomAttributes(payload, MediaEventUtils.renameKeys(attributes, MapUtils.mapOf(PairFactory.of("client_id", "clientid"))));
         MediaAd mediaAd = mediaEvent.getMediaAd();
         // With no MediaAd the value is null, so no assetid key is stored.
         payload.put("assetid", mediaAd != null ? mediaAd.getId() : null);
         MediaAd placementAd = mediaEvent.getMediaAd();
         if(placementAd != null) {
            placement = placementAd.getPlacement();
         }

         if(placement == null) {
            placement = "";
         }

         payload.put("type", placement.length() == 0 ? "ad" : placement);
         if(!StringUtils.isBlank(this.deviceId)) {
            payload.put("devId", this.deviceId);
         }

         return payload;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds the channel payload: channelName comes from content_title and mediaURL from
    * stream_url, each falling back to an empty string.
    */
   public final JSONObject buildChannelPayload(MediaEvent mediaEvent) {
      try {
         JSONObject payload = new JSONObject();
         Options options = mediaEvent.getOptions();
         String title;
         if(options != null) {
            title = (String)options.getCustomAttributes().get("content_title");
         } else {
            title = null;
         }

         String channelName = title;
         if(title == null) {
            channelName = "";
         }

         payload.put("channelName", channelName);
         options = mediaEvent.getOptions();
         String streamUrl;
         if(options != null) {
            streamUrl = (String)options.getCustomAttributes().get("stream_url");
         } else {
            streamUrl = null;
         }

         String mediaUrl = streamUrl;
         if(streamUrl == null) {
            mediaUrl = "";
         }

         payload.put("mediaURL", mediaUrl);
         return payload;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns "y" for a LiveStream type, ignoring case, or a flag of exactly "1", and "n"
    * otherwise; for example, flag "true" on a non-live stream gives "n".
    */
   public final String resolveLiveFlag(String flag, String streamType) {
      if(StringUtils2.equals(streamType, "LiveStream", true)) {
         return "y";
      } else if(ObjectUtils.areEqual(flag, "1")) {
         return "y";
      } else {
         return "n";
      }
   }

   public final String formatDate(Date date) {
      return this.getDateFormat().format(date);
   }

   /**
    * The lazy delegates defer building the id provider and the date format until first use.
    */
   public NielsenKit() {
      super(false, 1, null);
      this.contentAttributeMap = MapUtils2.mapOf(PairFactory.of("content_asset_id", "assetid"), PairFactory.of("content_title", "title"), PairFactory.of("content_first_air_date", "airdate"), PairFactory.of("progen", "progen"), PairFactory.of("content_origin_name", "crossId2"), PairFactory.of("content_show", "program"), PairFactory.of("client_id", "clientid"), PairFactory.of("crossId1", "crossId1"), PairFactory.of("segA", "segA"), PairFactory.of("segB", "segB"), PairFactory.of("segC", "segC"), PairFactory.of("page_name", "section"), PairFactory.of("ad_load_type", "adloadtype"));
      this.deviceId = "";
      this.nielsenConfig$delegate = LazyFactory.lazy(() -> nielsenConfig_delegate$lambda$0(this));
      this.dateFormat$delegate = LazyFactory.lazy(NielsenKit::dateFormat_delegate$lambda$1);
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
