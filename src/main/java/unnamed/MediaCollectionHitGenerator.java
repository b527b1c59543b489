/*
 * Turns media player events into analytics hits that go through a MediaHitProcessor under one
 * tracking session. The constructor reads the config and opens a session. Event methods build key
 * maps from the player with AnalyticsKeyMapper and send them through generateHitWithMetadata or
 * sendHit, and sendHit drops hits while no session is active. updatePlaybackState, driven by the
 * positions given to setPlayheadPosition, sends a state-change hit or a periodic ping.
 * startTracking reopens a session and replays the player's current context. The methods share the
 * session id and active flag, the last timing map sent, the last playback state and the ping
 * positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaCollectionHitGenerator {

    public final String sessionId;
    public final MediaContext player;
    public final MediaHitProcessor hitSender;
    public final boolean downloadedContent;
    /**
     * Raw configuration: it is read for config.downloadedcontent here and for config.channel when
     * a session starts.
     */
    public final Map config;

    /**
     * The id returned by createSession, which can be null when creation fails; sessionActive
     * mirrors whether it is non-null.
     */
    public String trackingSessionId;
    public boolean sessionActive;
    public PlaybackState playbackState;
    /**
     * The timing map from the last hit that carried one, used to avoid resending an unchanged map.
     */
    public Map lastMetadata;
    /**
     * The latest playhead given by the caller; it is compared directly with pingIntervalMs, so
     * both must use the same unit.
     */
    public long playheadPosition;
    /**
     * The playheadPosition recorded at the last state-change hit or ping.
     */
    public long lastPingPosition;
    /**
     * The minimum playhead advance between pings: 50000 for downloaded content, 10000 otherwise,
     * and 1000 during ads whose info asks for short pings.
     */
    public long pingIntervalMs;

    public MediaCollectionHitGenerator(MediaContext player,
                                       MediaHitProcessor hitSender,
                                       Map config,
                                       long playheadPosition,
                                       String sessionId) {
        this.player = player;
        this.hitSender = hitSender;
        this.config = config;
        this.playheadPosition = playheadPosition;
        this.sessionId = sessionId;

        playbackState = PlaybackState.Init;
        lastPingPosition = playheadPosition;
        lastMetadata = new HashMap();

        downloadedContent = ConfigReader.getBoolean(config, "config.downloadedcontent", false);
        pingIntervalMs = downloadedContent ? 50000L : 10000L;

        // The session opens inside the constructor, so hits can flow as soon as the object exists,
        // provided createSession returned an id.
        startSession();
    }

    public void setPlayheadPosition(long playheadPosition) {
        this.playheadPosition = playheadPosition;
    }

    public void startSession() {
        trackingSessionId = hitSender.createSession();

        sessionActive = (trackingSessionId != null);
        if (sessionActive) {
            Logger4.log("Media", "MediaCollectionHitGenerator", "Started a new session with id (%s).", trackingSessionId);
        }
        else {
            Logger4.log("Media", "MediaCollectionHitGenerator", "Unable to create a tracking session.");
        }
    }

    public void endSession() {
        if (sessionActive) {
            Logger4.log("Media", "MediaCollectionHitGenerator", "Ending the session with id (%s).", trackingSessionId);
            // sessionActive is cleared right after this call, so a second endSession does not
            // notify the processor again.
            hitSender.endSession(trackingSessionId);
            sessionActive = false;
        }
    }

    public void generateSimpleHit(String eventType) {
        this.generateHitWithMetadata(eventType, new HashMap(), new HashMap());
    }

    public void generateHitWithMetadata(String eventType, Map params, Map metadata) {
        Map timingMap = AnalyticsKeyMapper.buildTimingMap(player);

        // The timing map is attached only when it differs from the last one sent, and an empty map
        // goes out otherwise; for example, two pings with identical timing data send that data
        // only with the first.
        if (!lastMetadata.equals(timingMap)) {
            sendHit(eventType, params, metadata, timingMap);
        }
        else {
            sendHit(eventType, params, metadata, new HashMap());
        }
    }

    public void sendHit(String eventType, Map params, Map metadata, Map timingData) {
        // An empty map never replaces the baseline. This update runs before the session check, so
        // a hit that is then dropped still changes lastMetadata.
        if (!timingData.isEmpty()) {
            lastMetadata = timingData;
        }

        if (!sessionActive) {
            Logger4.log("Media", "MediaCollectionHitGenerator", "generateHit - Dropping hit as we have internally stopped tracking");
            return;
        }

        double d = player.getPlayhead();
        // The record carries both the player's own playhead and the caller-supplied
        // playheadPosition.
        MetricsRecord record = new MetricsRecord(eventType, params, metadata, timingData, d, playheadPosition);
        hitSender.processHit(trackingSessionId, record);
    }

    public String getPlaybackEventName(PlaybackState state) {
        // Seek shares pauseStart with Pause, and Stall shares play with Play; a state outside
        // these six, including null, yields an empty name.
        if (state == PlaybackState.Buffer) {
            return "bufferStart";
        }
        else if (state == PlaybackState.Seek) {
            return "pauseStart";
        }
        else if (state == PlaybackState.Play) {
            return "play";
        }
        else if (state == PlaybackState.Pause) {
            return "pauseStart";
        }
        else if (state == PlaybackState.Stall) {
            return "play";
        }
        else if (state == PlaybackState.Init) {
            return "ping";
        }
        return "";
    }

    public PlaybackState currentPlaybackState() {
        // States are checked in a fixed priority, so if the player reports several at once Buffer
        // wins over Seek, Seek over Play, and so on; when none is reported the result is Init.
        if (player.isInState(PlaybackState.Buffer)) {
            return PlaybackState.Buffer;
        }
        else if (player.isInState(PlaybackState.Seek)) {
            return PlaybackState.Seek;
        }
        else if (player.isInState(PlaybackState.Play)) {
            return PlaybackState.Play;
        }
        else if (player.isInState(PlaybackState.Pause)) {
            return PlaybackState.Pause;
        }
        else if (player.isInState(PlaybackState.Stall)) {
            return PlaybackState.Stall;
        }
        else {
            return PlaybackState.Init;
        }
    }

    public void onAdBreakComplete() {
        generateSimpleHit("adBreakComplete");
    }

    public void onAdBreakEnd() {
        // Sends the same event name as onAdBreakComplete.
        generateSimpleHit("adBreakComplete");
    }

    public void onAdBreakStart() {
        Map audienceMap = AnalyticsKeyMapper.buildAudienceMap(player);
        Map map = new HashMap();
        generateHitWithMetadata("adBreakStart", audienceMap, map);
    }

    public void onAdComplete() {
        // Leaving an ad restores the content ping interval that the constructor chose.
        pingIntervalMs = downloadedContent ? 50000L : 10000L;
        generateSimpleHit("adComplete");
    }

    public void onAdSkip() {
        pingIntervalMs = downloadedContent ? 50000L : 10000L;
        generateSimpleHit("adSkip");
    }

    public void onAdStart() {
        // Downloaded content keeps 50000 even during ads; otherwise the ad's info chooses between
        // 1000 and 10000.
        if (downloadedContent) {
            pingIntervalMs = 50000L;
        }
        else {
            if (player.getAdInfo().usesShortPingInterval()) {
                pingIntervalMs = 1000L;
            }
            else {
                pingIntervalMs = 10000L;
            }
        }

        Map primaryMap = AnalyticsKeyMapper.buildPrimaryMap(player);
        Map customMap = AnalyticsKeyMapper.buildCustomMap(player);
        generateHitWithMetadata("adStart", primaryMap, customMap);
    }

    public void onBitrateChange() {
        Map timingMap = AnalyticsKeyMapper.buildTimingMap(player);
        Map map = new HashMap();
        Map map1 = new HashMap();
        // Calls sendHit directly, skipping the unchanged-map check, so every bitrate hit carries
        // the full timing map.
        sendHit("bitrateChange", map, map1, timingMap);
    }

    public void onChapterComplete() {
        generateSimpleHit("chapterComplete");
    }

    public void onChapterSkip() {
        generateSimpleHit("chapterSkip");
    }

    public void onChapterStart() {
        Map programMap = AnalyticsKeyMapper.buildProgramMap(player);
        Map extrasMap = AnalyticsKeyMapper.buildExtrasMap(player);
        generateHitWithMetadata("chapterStart", programMap, extrasMap);
    }

    public void onError(String errorId) {
        Map errorMap = new HashMap();
        Map timingMap = AnalyticsKeyMapper.buildTimingMap(player);
        // The error id and source go into the timing map, which skips the unchanged check and also
        // becomes the new lastMetadata baseline.
        timingMap.put(MediaKeys.ErrorInfo.ID.key, errorId);
        timingMap.put(MediaKeys.ErrorInfo.SOURCE.key, MediaKeys.ErrorInfo.SOURCE_VALUE.key);
        Map customMap = new HashMap();
        sendHit("error", errorMap, customMap, timingMap);
    }

    public void onSessionComplete() {
        // The final hit must go out before endSession, because hits are dropped once the session
        // is inactive.
        generateSimpleHit("sessionComplete");
        endSession();
    }

    public void onSessionEnd() {
        generateSimpleHit("sessionEnd");
        endSession();
    }

    public void sendSessionStart() {
        sendSessionStartWithFlag(false);
    }

    public void sendSessionStartWithFlag(boolean resumed) {
        Map uifMap = AnalyticsKeyMapper.buildUifMap(player);
        // resumed adds a resumed marker; the downloaded flag and the constructor's sessionId are
        // added every time, and the channel is added only when the config supplies one.
        if (resumed) {
            uifMap.put(MediaKeys.SessionInfo.RESUMED.key, true);
        }
        uifMap.put(MediaKeys.SessionInfo.DOWNLOADED.key, downloadedContent);
        uifMap.put("sessionid", sessionId);

        String s = ConfigReader.getString(config, "config.channel", null);
        if (s != null) {
            uifMap.put(MediaKeys.SessionInfo.CHANNEL.key, s);
        }

        Map nonAdMap = AnalyticsKeyMapper.buildNonAdMap(player);
        generateHitWithMetadata("sessionStart", uifMap, nonAdMap);
    }

    public void updatePlaybackState(boolean force) {
        // Does nothing without an active session. force re-sends the current state's event even
        // when the state has not changed.
        if (!sessionActive) {
            return;
        }

        PlaybackState currentState = currentPlaybackState();

        if (playbackState != currentState || force == true) {
            generateSimpleHit(getPlaybackEventName(currentState));
            playbackState = currentState;
            lastPingPosition = playheadPosition;
        } else if (playbackState == currentState) {
            // Example: with pingIntervalMs 10000, lastPingPosition 20000 and playhead 30000 in an
            // unchanged state, a ping is sent and lastPingPosition becomes 30000; at 29999 nothing
            // is sent.
            if ((playheadPosition - lastPingPosition) >= pingIntervalMs) {
                generateSimpleHit("ping");
                lastPingPosition = playheadPosition;
            }
        }
    }

    public void onPlayerRelease() {
        onSessionEnd();
    }

    /**
     * Restarts tracking: resets local state, opens a new session, and replays the current chapter,
     * ad break, ad and states. The session is marked active only when the returned id is not null.
     */
    public void startTracking() {
        playbackState = PlaybackState.Init;
        lastPingPosition = playheadPosition;
        // Clearing the baseline makes the next hit carry the full timing map again.
        lastMetadata.clear();
        trackingSessionId = hitSender.createSession();
        sessionActive = (trackingSessionId != null);

        // This runs even if createSession returned null, in which case sendHit drops the hit.
        sendSessionStartWithFlag(true);

        if (player.isInChapter()) {
            onChapterStart();
        }

        if (player.isInAdBreak()) {
            onAdBreakStart();
        }

        if (player.isInAd()) {
            onAdStart();
        }

        // The cast requires getStates to return an ArrayList of MediaState; any other type fails
        // with ClassCastException.
        for (MediaState state : (ArrayList<MediaState>) player.getStates()) {
            onStateStart(state);
        }

        // Forced because playbackState was just reset to Init, so the current state is announced
        // in the new session even when it is Init, which sends a ping.
        updatePlaybackState(true);
    }

    public void onStateEnd(MediaState state) {
        Map stateUpdateMap = new HashMap();
        stateUpdateMap.put(MediaKeys.StateInfo.NAME.key, state.getName());
        Map primaryMap = new HashMap();
        Map customMap = new HashMap();
        // State hits put only the state name in params and send empty metadata and timing maps, so
        // lastMetadata stays as it was.
        sendHit("stateEnd", stateUpdateMap, primaryMap, customMap);
    }

    public void onStateStart(MediaState state) {
        Map stateUpdateMap = new HashMap();
        stateUpdateMap.put(MediaKeys.StateInfo.NAME.key, state.getName());
        Map primaryMap = new HashMap();
        Map customMap = new HashMap();
        sendHit("stateStart", stateUpdateMap, primaryMap, customMap);
    }
}
