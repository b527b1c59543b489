/*
 * Decides which of several video players may play: at most one FocusRequest is active, while the
 * others wait in waitingRequests, keyed by player id. Players report themselves active or
 * inactive, and the manager compares priorities derived from screen position. It then tells
 * players to start, pause or play next by emitting PlayerEvents, which each player reads through
 * eventsFor, filtered to its own id. The mute setting lives in audioSettings and is mirrored to
 * mutedSubject. Methods that change focus are synchronized on the instance, and turning auto-play
 * off pauses the current player.
 */
package unnamed;

import android.graphics.PointF;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerFocusManager implements PlaybackSession2 {

    /**
     * The request currently holding focus, or null. It is volatile so that isActive can read it
     * without taking the lock.
     */
    public volatile FocusRequest activeRequest;

    public final Observable lifecycleEvents;

    public final AutoPlaySource autoPlay;

    public final ToggleViewModel audioSettings;

    public final BehaviorSubject mutedSubject;

    public final PublishSubject eventSubject;

    /**
     * Insertion order matters: findHighestPriority keeps the earliest entry among equal
     * priorities, and re-putting an existing key keeps its original position.
     */
    public final LinkedHashMap waitingRequests;

    public PlayerFocusManager(Observable lifecycleEvents, AutoPlaySource autoPlay,
            ToggleViewModel audioSettings) {

        lifecycleEvents.getClass();
        audioSettings.getClass();
        this.lifecycleEvents = lifecycleEvents;
        this.autoPlay = autoPlay;
        this.audioSettings = audioSettings;
        // A BehaviorSubject replays its latest value, so each subscriber of mutedChanges gets the
        // current mute state at once.
        BehaviorSubject behaviorsubject = BehaviorSubject.createDefault(audioSettings.getEnabled());
        behaviorsubject.getClass();
        mutedSubject = behaviorsubject;
        PublishSubject publishsubject = PublishSubject.create();
        publishsubject.getClass();
        eventSubject = publishsubject;
        waitingRequests = new LinkedHashMap();
        // Both subscriptions come after every field is set, because an emission delivered during
        // subscribe would run pauseCurrent or setMuted against these fields.
        subscribeAutoPlay();
        subscribeLifecycle();
    }

    public static boolean matchesPlayerId(String playerId, PlayerEvent playerEvent) {
        playerEvent.getClass();
        return ObjectEquality.areEqual(playerEvent.getPlayerId(), playerId);
    }

    /**
     * Every lifecycle event unmutes, whatever the event carries.
     */
    public static Unit onLifecycleStop(PlayerFocusManager playerFocusManager, VolumeEvent volumeEvent) {
        playerFocusManager.setMuted(false);
        return Unit.INSTANCE;
    }

    public static void invokeConsumer(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static boolean testPredicate(Function1 function1, Object obj) {
        obj.getClass();
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }

    // Players higher on screen (smaller y, then smaller x) get a higher priority
    public static final long priorityOf(PointF pointf) {
        // Example: x=30.7, y=2.5 truncate to 30 and 2, giving 2*1,000,000+30 = 2,000,030, so the
        // priority is Long.MAX_VALUE-2,000,030; a player at y=3 scores 1,000,000 lower.
        return Long.MAX_VALUE - ((long) ((int) pointf.y * 0xf4240 + (int) pointf.x));
    }

    /**
     * Turning auto-play off pauses the player in focus; turning it on starts nothing by itself.
     */
    public static final Unit onAutoPlayChanged(PlayerFocusManager playerFocusManager, Boolean obj) {
        if (!obj.booleanValue())
            playerFocusManager.pauseCurrent();
        return Unit.INSTANCE;
    }

    public static final void dispatch(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    @Override
    public Observable eventsFor(String playerId) {
        playerId.getClass();
        Observable observable = eventSubject.hide();
        // Every caller shares the one event stream and sees only events whose player id equals
        // playerId.
        Function1 function1 = given0 -> matchesPlayerId(playerId, (PlayerEvent) given0);
        Observable observable1 = observable.filter(given0 -> testPredicate(function1, given0));
        observable1.getClass();
        return observable1;
    }

    @Override
    public Observable mutedChanges() {
        Observable observable = mutedSubject.hide();
        observable.getClass();
        return observable;
    }

    @Override
    public synchronized void notifyPlayerInactive(String playerId, boolean isBufferChange) {
        playerId.getClass();
        Logging logging = Logging.instance;
        logging.getLogger().log((new StringBuilder()).append("[notifyPlayerInactive] playerId[").append(playerId).append("], activeNotFocused.size=").append(waitingRequests.size()).append(".").toString());
        FocusRequest focusRequest1 = activeRequest;
        // Only the focused player going inactive produces a Pause; a waiting player is simply
        // dropped from the queue.
        if (focusRequest1 != null && ObjectEquality.areEqual(focusRequest1.getPlayerId(), playerId)) {
            sendEvent(new PlayerEvent.Pause(focusRequest1.getPlayerId()));
            logging.getLogger().log((new StringBuilder()).append("[notifyPlayerInactive] paused playerId[").append(playerId).append("]").toString());
            FocusRequest focusrequest = null;
            // Only when isBufferChange is true is the best waiting request promoted; otherwise
            // nothing holds focus afterwards. Unlike pauseCurrent, the paused player is not put
            // back in the queue.
            if (isBufferChange) {
                FocusRequest focusrequest1 = findHighestPriority();
                if (focusrequest1 != null) {
                    waitingRequests.remove(focusrequest1.getPlayerId());
                    startPlayer(focusrequest1);
                    focusrequest = focusrequest1;
                }
            }
            activeRequest = focusrequest;
        } else {
            waitingRequests.remove(playerId);
        }
    }

    @Override
    public synchronized void notifyPlayerActive(String playerId, String videoId, VideoPlayerParams params, PointF pos) {
        playerId.getClass();
        videoId.getClass();
        params.getClass();
        pos.getClass();
        Logging logging = Logging.instance;
        Logger12 logger12 = logging.getLogger();
        Object obj = params.getStartType();
        int sizeOfActive = waitingRequests.size();
        logger12.log((new StringBuilder()).append("[notifyPlayerActive] playerId[").append(playerId).append("], videoId[").append(videoId).append("], startType[").append(obj).append("], activeNotFocused.size=").append(sizeOfActive).toString());
        // With auto-play known to be off, the call is ignored unless the start is manual or the
        // player is sticky; queue and focus then stay unchanged.
        if (autoPlay != null && !autoPlay.isAutoPlayEnabled()) {
            if (StartType.MANUAL != params.getStartType() && params.getVideoPlayerType() != StackMode.STICKY)
                return;
        }
        {
            // Any existing request for this player is reused, either the active one or one removed
            // from the queue, so the branches below decide where it goes back.
            boolean flag = isActive(playerId);
            FocusRequest focusrequest4;
            if (flag)
                focusrequest4 = activeRequest;
            else
                focusrequest4 = (FocusRequest) waitingRequests.remove(playerId);
            FocusRequest focusrequest = focusrequest4;
            if (focusrequest == null) {
                FocusRequest focusrequest5 = new FocusRequest(playerId, videoId, params, priorityOf(pos));
                focusrequest = focusrequest5;
            } else {
                // Mask 3 keeps the old playerId and videoId and takes the new params and
                // priority. The videoId passed in this call is ignored here.
                FocusRequest focusrequest7 = FocusRequest.copyWithDefaults(focusrequest, null, null, params, priorityOf(pos), 3, null);
                focusrequest = focusrequest7;
            }
            // An already active player is checked again against the best waiting request. It keeps
            // focus, and is sent Start again, only if its new priority is strictly higher; on a
            // tie or a loss the two swap places.
            if (flag) {
                FocusRequest focusrequest6 = findHighestPriority();
                if (focusrequest6 == null || focusrequest6.getPriority() < focusrequest.getPriority()) {
                    waitingRequests.remove(focusrequest.getPlayerId());
                    activeRequest = focusrequest;
                    startPlayer(focusrequest);
                } else {
                    // pauseCurrent queues the old active request, and the put right after replaces
                    // it with the updated one.
                    pauseCurrent();
                    waitingRequests.put(playerId, focusrequest);
                    FocusRequest focusrequest8 = (FocusRequest) waitingRequests.remove(focusrequest6.getPlayerId());
                    activeRequest = focusrequest8;
                    startPlayer(focusrequest6);
                    logging.getLogger().log((new StringBuilder()).append("[notifyPlayerActive] !!!!! PLAYING playerId[").append(focusrequest6.getPlayerId()).append("], videoId[").append(focusrequest6.getVideoId()).append("!!!!!!").toString());
                }
            } else {
                long l;
                FocusRequest focusrequest1 = activeRequest;
                l = Long.MIN_VALUE;
                if (focusrequest1 != null)
                    l = focusrequest1.getPriority();
                // A non-manual request is queued when the focused player's priority is at least as
                // high. Example: active MAX-2,000,030 against new MAX-3,000,000, a player lower on
                // screen, means the new one queues. A manual start always takes focus.
                if (params.getStartType() != StartType.MANUAL && activeRequest != null && l >= focusrequest.getPriority()) {
                    logging.getLogger().log((new StringBuilder()).append("[notifyPlayerActive] QUEUEING playerId[").append(playerId).append("], videoId[").append(videoId).append("].").toString());
                    waitingRequests.put(playerId, focusrequest);
                } else {
                    logging.getLogger().log((new StringBuilder()).append("[notifyPlayerActive] !!!!! PLAYING playerId[").append(playerId).append("], videoId[").append(focusrequest.getVideoId()).append("!!!!!!").toString());
                    pauseCurrent();
                    AutoPlaySource autoplaysource = autoPlay;
                    // Unless auto-play is known to be on, the queue is emptied, including the
                    // player just paused, so nothing waiting can be promoted later.
                    if (autoplaysource == null || true != autoplaysource.isAutoPlayEnabled())
                        waitingRequests.clear();
                    waitingRequests.remove(focusrequest.getPlayerId());
                    activeRequest = focusrequest;
                    startPlayer(focusrequest);
                }
            }
        }
    }

    @Override
    public synchronized void pauseCurrent() {
        // The paused request returns to the queue, so it can win focus again by priority.
        FocusRequest focusrequest = activeRequest;
        if (focusrequest != null) {
            sendEvent(new PlayerEvent.Pause(focusrequest.getPlayerId()));
            waitingRequests.put(focusrequest.getPlayerId(), focusrequest);
            activeRequest = null;
        }
    }

    @Override
    public boolean isActive(String playerId) {
        playerId.getClass();
        // Reads the volatile field once without the lock; with no active request every id gives
        // false.
        FocusRequest focusrequest = activeRequest;
        String s;
        if (focusrequest != null)
            s = focusrequest.getPlayerId();
        else
            s = null;
        return ObjectEquality.areEqual(playerId, s);
    }

    @Override
    public synchronized void onVideoComplete(String playerId) {
        playerId.getClass();
        Logging logging = Logging.instance;
        logging.getLogger().log((new StringBuilder()).append("[playNextAvailableVideoOnVideoComplete] playerId[").append(playerId).append("] completed, playlist size: ").append(waitingRequests.size()).toString());
        FocusRequest focusrequest = activeRequest;
        // Only completion of the focused player has an effect: it is paused through the interface
        // helper, then told to play next. Any other completion is only logged.
        if (focusrequest != null && ObjectEquality.areEqual(focusrequest.getPlayerId(), playerId)) {
            logging.getLogger().log((new StringBuilder()).append("[playNextAvailableVideo] play next playerId[").append(focusrequest.getPlayerId()).append("], videoId[").append(focusrequest.getVideoId()).append("]").toString());
            PlaybackSession2.pause(this, focusrequest.getPlayerId(), false, 2, null);
            sendEvent(new PlayerEvent.PlayNext(focusrequest.getPlayerId()));
        }
    }

    @Override
    public boolean isMuted() {
        // The stored setting is the source of truth; mutedSubject only mirrors it for observers.
        return audioSettings.getEnabled();
    }

    @Override
    public void setMuted(boolean muted) {
        Logging.instance.getLogger().log((new StringBuilder()).append("playMuted ").append(muted).toString());
        // The setting is stored before observers are notified, so a reader reacting to the
        // emission already sees the new value through isMuted.
        audioSettings.setEnabled(muted);
        mutedSubject.onNext(Boolean.valueOf(muted));
    }

    /**
     * Linear scan for the largest priority, returning null when the queue is empty. The strict
     * comparison keeps the first-inserted request on ties: priorities 5, 9, 9 yield the first 9.
     */
    public final FocusRequest findHighestPriority() {
        Collection collection = waitingRequests.values();
        collection.getClass();
        Iterator iterator = ((Iterable) collection).iterator();
        Object obj;
        if (!iterator.hasNext()) {
            obj = null;
        } else {
            obj = iterator.next();
            if (iterator.hasNext()) {
                long l2 = ((FocusRequest) obj).getPriority();
                do {
                    Object obj1 = iterator.next();
                    long l3 = ((FocusRequest) obj1).getPriority();
                    if (l2 < l3) {
                        obj = obj1;
                        l2 = l3;
                    }
                } while (iterator.hasNext());
            }
        }
        return (FocusRequest) obj;
    }

    public final void sendEvent(PlayerEvent playerEvent) {
        Logging.instance.getLogger().log((new StringBuilder()).append("[sendVideoPlayerEvent] event[").append(playerEvent).append("]]").toString());
        eventSubject.onNext(playerEvent);
    }

    public final void startPlayer(FocusRequest request) {
        // Start is suppressed only for an auto-start, non-sticky request while auto-play is known
        // to be off; callers still record the request as active in that case.
        boolean flag = false;
        AutoPlaySource autoplaysource = autoPlay;
        if (autoplaysource != null && !autoplaysource.isAutoPlayEnabled())
            flag = true;
        if (request.getParams().getStartType() == StartType.AUTOSTART && flag && request.getParams().getVideoPlayerType() != StackMode.STICKY) {
            return;
        } else {
            Logging.instance.getLogger().log((new StringBuilder()).append("[startVideoPlayer] playerId[").append(request.getPlayerId()).append("], videoId[").append(request.getVideoId()).append("]").toString());
            sendEvent(new PlayerEvent.Start(request.getPlayerId()));
            return;
        }
    }

    public final void subscribeAutoPlay() {
        AutoPlaySource autoplaysource = autoPlay;
        // Without an auto-play source nothing is subscribed, and auto-play never changes at
        // runtime.
        if (autoplaysource != null) {
            Observable observable = autoplaysource.autoPlayChanges();
            Function1 function1 = given0 -> onAutoPlayChanged(this, (Boolean) given0);
            observable.subscribe(o -> dispatch(function1, o));
        }
    }

    public final void subscribeLifecycle() {
        Observable observable = lifecycleEvents;
        Function1 function1 = given0 -> onLifecycleStop(this, (VolumeEvent) given0);
        observable.subscribe(given0 -> invokeConsumer(function1, given0));
    }

    /**
     * Value pairing a player and video with their start parameters and screen priority; equality,
     * hashing and toString use all four fields.
     */
    public static final class FocusRequest {
        public final String playerId;
        public final String videoId;
        public final VideoPlayerParams params;
        public final long priority;

        public FocusRequest(String playerId, String videoId, VideoPlayerParams videoPlayerParams, long priority) {
            playerId.getClass();
            videoId.getClass();
            videoPlayerParams.getClass();
            this.playerId = playerId;
            this.videoId = videoId;
            this.params = videoPlayerParams;
            this.priority = priority;
        }

        /**
         * Each set bit of i takes that field from focusrequest instead of the argument: 1
         * playerId, 2 videoId, 4 params, 8 priority. Mask 3 keeps both ids and takes params and
         * priority from the arguments.
         */
        public static FocusRequest copyWithDefaults(FocusRequest focusrequest, String s, String s1, VideoPlayerParams videoplayerparams, long l, int i, Object obj) {
            if ((i & 1) != 0)
                s = focusrequest.playerId;
            if ((i & 2) != 0)
                s1 = focusrequest.videoId;
            if ((i & 4) != 0)
                videoplayerparams = focusrequest.params;
            if ((i & 8) != 0)
                l = focusrequest.priority;
            return focusrequest.copy(s, s1, videoplayerparams, l);
        }

        public final FocusRequest copy(String s, String s1, VideoPlayerParams videoplayerparams, long l) {
            s.getClass();
            s1.getClass();
            videoplayerparams.getClass();
            FocusRequest focusrequest = new FocusRequest(s, s1, videoplayerparams, l);
            return focusrequest;
        }

        @Override
        public boolean equals(Object obj) {
            boolean flag;
            if (this == obj)
                return true;
            if (!(obj instanceof FocusRequest))
                return false;
            if (!ObjectEquality.areEqual(playerId, ((FocusRequest) obj).playerId))
                return false;
            if (!ObjectEquality.areEqual(videoId, ((FocusRequest) obj).videoId))
                return false;
            if (!ObjectEquality.areEqual(params, ((FocusRequest) obj).params))
                return false;
            flag = priority == ((FocusRequest) obj).priority;
            return flag;
        }

        public final String getPlayerId() {
            return playerId;
        }

        public final long getPriority() {
            return priority;
        }

        public final String getVideoId() {
            return videoId;
        }

        @Override
        public int hashCode() {
            int i = playerId.hashCode();
            int j = videoId.hashCode();
            int k = params.hashCode();
            int l = Long.hashCode(priority);
            // Combines the four field hashes with multiplier 31, in the same field order that
            // equals compares.
            return ((i * 0x1f + j) * 0x1f + k) * 0x1f + l;
        }

        @Override
        public String toString() {
            String s = playerId;
            String s1 = videoId;
            String s2 = params.toString();
            long l = priority;
            return (new StringBuilder()).append("VideoPlayerFocusRequest(playerId=")
                    .append(s)
                    .append(", videoId=")
                    .append(s1)
                    .append(", videoPlayerParams=")
                    .append(s2)
                    .append(", priority=")
                    .append(l)
                    .append(")").toString();
        }

        public final VideoPlayerParams getParams() {
            return params;
        }
    }

}
