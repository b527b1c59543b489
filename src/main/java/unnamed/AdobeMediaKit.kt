/*
 * Bridges media events into Adobe media trackers, keeping one tracker and one MediaSessionState
 * per session id. logBaseEvent is the single entry point. It may reopen a closed session, rescales
 * QoS startup time and rewrites the custom attributes. It then forwards the event to AdobeKit
 * unless the event is skipped, and dispatches by event name to handlers that start sessions, ads,
 * ad breaks and player states. Pause and lifecycle-stop arm a one-minute timer that closes the
 * tracker. Play, lifecycle-start, session start, session end and destroy cancel that timer.
 */
package unnamed

import android.content.Context
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.mparticle.BaseEvent
import com.mparticle.kits.AdobeKit
import com.mparticle.kits.KitConfiguration
import com.mparticle.kits.ReportingMessage
import com.mparticle.media.events.MediaEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * sessions and the mediaTrackers map share session ids as keys, and handlers look up both; events
 * for an id absent from either are ignored.
 */
class AdobeMediaKit internal constructor() : AdobeKit(), MediaKitDelegate {
    private val sessions = mutableMapOf<String, MediaSessionState>()
    /**
     * Only the disabled flag, creation and destruction are routed through this delegate; opting
     * out returns no reporting messages here.
     */
    private val kitDelegate = object : BaseMediaKit(true) {
        override val name: String
            get() = this@AdobeMediaKit.name
        override val configuration: KitConfiguration
            get() = this@AdobeMediaKit.configuration

        override fun onKitCreate(
            settings: MutableMap<String, String>?,
            context: Context
        ): List<ReportingMessage> {
            return super.onKitCreate(settings, context)
        }

        override fun onKitDestroy() {
            super.onKitDestroy()
        }

        override fun setOptOut(optedOut: Boolean): List<ReportingMessage> {
            return emptyList()
        }
    }

    override fun isDisabled(enabled: Boolean): Boolean {
        // The current kit manager is copied into the delegate before its disabled flag is read,
        // and the kit counts as disabled if either the delegate or AdobeKit says so.
        kitDelegate.kitManager = kitManager
        return kitDelegate.isDisabled || super<AdobeKit>.isDisabled(enabled)
    }

    override fun isDisabled(): Boolean = isDisabled(false)

    private fun convertQosToSeconds(event: MediaEvent) {
        // Integer division by 1000 rescales startup time, so 1500 becomes 1 and a missing value
        // becomes 0; the QoS object is changed in place.
        event.qos?.let { it.startupTime = (it.startupTime ?: 0L) / 1_000L }
    }

    override fun logBaseEvent(abstractEvent: BaseEvent): MutableList<ReportingMessage>? {
        // A disableAdobe attribute equal to the string "true" drops the event entirely: nothing is
        // forwarded and no tracker is touched.
        if (abstractEvent.customAttributes?.get("disableAdobe") == "true") {
            return null
        }

        val event = abstractEvent as? MediaEvent
        // onResume runs before params are transformed and before the dispatch below. For a first
        // "Media Session Start" no state exists yet, so it returns early; a repeated start for a
        // known id resumes it only if the timer closed it, and sessionStart then ends that
        // tracker.
        if (event != null && isPlaybackStartEvent(event)) {
            onResume(event)
        }
        if (event != null && event.eventName == "Update QoS") {
            convertQosToSeconds(event)
        }
        val isAdEvent = isAdEvent(event)
        // The resume flag passed to transformParams is true for session starts and replays,
        // whatever their other attributes are.
        val isResume = event?.let { it.eventName == "Media Session Start" || MediaParams.isReplay(it) } == true
        abstractEvent.customAttributes =
            abstractEvent.customAttributes?.transformParams(isAdEvent, isResume)
        // Ad starts, ad break starts, session starts and replays are not forwarded to AdobeKit, so
        // they return null messages, but they still reach the tracker dispatch below.
        val messages = if (shouldSkipEvent(event)) null else super.logBaseEvent(abstractEvent)
        if (event != null) {
            when (event.eventName) {
                "Media Session Start" -> sessionStart(event)
                "lifecycleStart" -> onLifecycleStart(event)
                "lifecycleStop" -> onLifecycleStop(event)
                "Media Session End" -> onSessionEnd(event)
                "contentBoundaryChanged" -> handleContentBoundary(event)
                "Media Content End" -> onContentEnd(event.sessionId)
                "Play" -> handlePlay(event)
                "UNMUTE" -> onMuteChanged(false, event)
                "MUTE" -> onMuteChanged(true, event)
                "MAXIMIZE" -> onFullscreenChanged(true, event)
                "MINIMIZE" -> onFullscreenChanged(false, event)
                "Pause" -> onPause(event)
                "Ad Start" -> trackAdStart(event)
                "pictureInPictureChanged" -> {
                    val pipValue = event.options?.customAttributes?.get("inPiP")
                    // Only the inPiP values "pip manual" and "pip auto" start the pictureInPicture
                    // state; any other value or a missing one ends it.
                    val isPip = pipValue?.isPipState() == true
                    onPictureInPictureChanged(isPip, event)
                }

                "Ad Break Start" -> trackAdBreakStart(event)
                "CLOSED_CAPTION_ON" -> onClosedCaptioningChanged(true, event)
                "CLOSED_CAPTION_OFF" -> onClosedCaptioningChanged(false, event)
                else -> {
                }
            }
        }
        return messages
    }

    override fun onKitCreate(
        settings: MutableMap<String, String>,
        context: Context
    ): MutableList<ReportingMessage> {
        kitDelegate.onKitCreate(settings, context)
        return super.onKitCreate(settings, context)
    }

    override fun onKitDestroy() {
        super.onKitDestroy()
        kitDelegate.onKitDestroy()
        // Timers are cancelled before f is called and before the maps are cleared, so no pending
        // close runs against a tracker after teardown.
        mediaTrackers.forEach { (sessionId, tracker) ->
            sessions[sessionId]?.cancelTimer()
            tracker.f()
        }
        mediaTrackers.clear()
        sessions.clear()
    }

    // Closes the tracker session after a minute in which the media is neither playing nor inline.
    private fun scheduleSessionClose(session: MediaSessionState, sessionId: String) {
        // No timer is armed while the media is playing or inline, and at most one timer is pending
        // per session because an existing disposable blocks a second one.
        if (session.playing || session.inline || session.disposable != null) {
            return
        }
        // Errors from the timer are ignored; on success closeSession runs on the timer's thread.
        session.disposable = Observable.timer(1, TimeUnit.MINUTES).subscribe({
            closeSession(sessionId, session, it)
        }, { })
    }

    private fun MediaSessionState.cancelTimer() {
        disposable?.dispose()
        disposable = null
    }

    private fun onSessionEnd(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        // Removing the state stops later lifecycle, pause and resume handling for this id, but its
        // tracker stays in mediaTrackers.
        sessions.remove(sessionId)?.cancelTimer()
    }

    private fun handleContentBoundary(event: MediaEvent) {
        val session = sessions[event.sessionId] ?: return
        // An ended session gets a on its tracker followed by a fresh content start; otherwise the
        // boundary event is only recorded in the session state.
        if (session.ended) {
            onContentEnd(event.sessionId)
            trackContentStart(event)
        } else {
            session.updateEvent(event)
        }
    }

    private fun onContentEnd(sessionId: String?) {
        mediaTrackers[sessionId]?.a()
    }

    private fun closeSession(sessionId: String?, session: MediaSessionState, it: Long?) {
        mediaTrackers[sessionId]?.f()
        // Clearing resumed lets the next Play, session start or lifecycle-start event reopen the
        // tracker through onResume.
        session.resumed = false
    }

    private fun onLifecycleStop(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        session.inline = false
        scheduleSessionClose(session, sessionId)
        // Leaving the inline view ends the placement state, which is sidecar or inFocus depending
        // on the start event's source.
        onPlacementChanged(false, event)

    }

    private fun onLifecycleStart(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        session.inline = true
        session.cancelTimer()
        // For sticky placement the placement state is left untouched; otherwise it starts when
        // is_inline reads as true and ends otherwise.
        if (event.getPlacement() != "sticky") {
            onPlacementChanged(event.options?.customAttributes?.get("is_inline")?.toBoolean() == true, event)
        }
    }

    private fun sessionStart(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        sessions[sessionId]?.cancelTimer()
        mediaTrackers[sessionId]?.f()
        // The new state starts with resumed set, so a playback-start event for the same session
        // does not send a second session start.
        sessions[sessionId] = MediaSessionState(event).apply { resumed = true }
        val baseData = MediaParams.createMetadata(
            event.mediaContent,
            event.customAttributes?.get("page_name")?.toString() ?: ""
        )
        // persisted_playback must be the Boolean true, unlike is_mute below, which is compared
        // with the string "true".
        if (event.customAttributes?.get("media.persisted_playback") == true) {
            baseData["media.resumed"] = true
        }
        val tracker = Media.createTracker()
        // All custom attributes are passed as context data after conversion with toString.
        tracker.trackSessionStart(baseData, event.customAttributes?.mapValues { it.value.toString() })

        if (event.customAttributes?.get("media.is_mute") == "true") {
            tracker.trackEvent(Media.Event.StateStart, Media.createStateObject("mute"), null)
        }
        // Every non-sticky session begins in the inFocus state, matching the placement handling in
        // onLifecycleStart.
        if (event.customAttributes?.get("media.placement") != "sticky") {
            tracker.trackEvent(Media.Event.StateStart, Media.createStateObject("inFocus"), null)
        }
        mediaTrackers[sessionId] = tracker
    }

    private fun trackContentStart(event: MediaEvent) {
        val tracker = mediaTrackers[event.sessionId] ?: return
        // The existing tracker is reused: f is called, the session is started again with this
        // event's content and page name, and then i is called.
        tracker.f()
        val baseData = MediaParams.createMetadata(
            event.mediaContent,
            event.customAttributes?.get("page_name")?.toString() ?: ""
        )
        tracker.trackSessionStart(baseData, event.customAttributes?.mapValues { it.value.toString() })
        tracker.i()
    }

    private fun getAdPodIndex(event: MediaEvent): String? {
        return event.customAttributes?.get("a.media.ad.podIndex")?.toString()
    }

    private fun getAdPodSecond(event: MediaEvent): String? {
        return event.customAttributes?.get("a.media.ad.podSecond")?.toString()
    }

    private fun trackAdBreakStart(event: MediaEvent) {
        val tracker = mediaTrackers[event.sessionId] ?: return
        val name = event.adBreak?.title ?: "none"
        val adPodIndexString = getAdPodIndex(event)
        // A missing, unparsable or non-positive pod index becomes 1, so "0" gives 1 and "3" gives
        // 3.
        val podIndex = adPodIndexString?.let { it.toLongOrNull() }.toAtLeastOne()
        val adPodSecondString = getAdPodSecond(event)
        // Without a podSecond attribute the playhead in milliseconds is used, so 45000 gives 45.0
        // seconds.
        val podSecond = (adPodSecondString?.let { it.toDoubleOrNull() } ?: event.playheadPosition.toSeconds())
        val baseData = Media.createAdBreakObject(name, podIndex, podSecond)
        tracker.trackEvent(Media.Event.AdBreakStart, baseData, null)
    }

    private fun trackAdStart(event: MediaEvent) {
        val tracker = mediaTrackers[event.sessionId] ?: return
        val ad = event.mediaAd
        val adId = ad?.id ?: "none"
        // A missing ad position defaults to 1, and the duration is converted from milliseconds to
        // seconds.
        val pos = event.mediaAd?.position?.toLong().toAtLeastOne()
        val length = event.mediaAd?.duration.toSeconds()
        val name = event.mediaAd?.title ?: "none"
        val creative = ad?.creative ?: "none"
        val baseData = mutableMapOf<String, Any?>(
            "a.media.ad.id" to adId,
            "a.media.ad.podPosition" to pos,
            "a.media.ad.length" to length,
            "a.media.ad.creativeId" to creative,
        ).apply { putAll(event.customAttributes ?: emptyMap()) }.toMap()
        tracker.trackEvent(
            Media.Event.AdStart,
            Media.createAdObject(name, adId, pos, length),
            baseData.mapValues { it.value.toString() }
        )
    }

    private fun onPause(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        session.playing = false
        // A pause arms the close timer only when the session is not inline.
        scheduleSessionClose(session, sessionId)
    }

    private fun onResume(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        // Ended or already open sessions are not resumed. Their timer is left as is.
        if (!session.ended && !session.resumed) {
            session.cancelTimer()
            // The resumed session reuses the content and context data of its original start event
            // but takes page_name from the current event.
            val baseData = MediaParams.createMetadata(
                session.startEvent.mediaContent,
                event.customAttributes?.get("page_name")?.toString() ?: ""
            )
            baseData["media.resumed"] = true
            mediaTrackers[sessionId]?.trackSessionStart(
                baseData,
                session.startEvent.customAttributes?.mapValues { it.value.toString() }
            )
            session.resumed = true
        }
    }

    private fun handlePlay(event: MediaEvent) {
        onPlay(event)
        // For a replay the session is marked playing first, and then the tracker is restarted
        // through trackContentStart.
        if (MediaParams.isReplay(event)) {
            trackContentStart(event)
        }
    }

    private fun onPlay(event: MediaEvent) {
        val sessionId = event.sessionId ?: return
        val session = sessions[sessionId] ?: return
        session.playing = true
        session.cancelTimer()
    }

    private fun isPlaybackStartEvent(event: MediaEvent?): Boolean {
        return event?.eventName == "Play" || event?.eventName == "Media Session Start" || event?.eventName == "lifecycleStart"
    }

    private fun String.isPipState(): Boolean {
        return this == "pip manual" || this == "pip auto"
    }

    private fun MediaEvent.getPlacement(): String? {
        return customAttributes?.get("media.placement")?.toString()
    }

    private fun MediaEvent.getVideoStartSource(): String? {
        return customAttributes?.get("media.video_start_source")?.toString()
    }

    private fun MediaEvent.getPlacementState(): String {
        // Only a video_start_source of exactly "Sidecar" selects the sidecar state; anything else,
        // including a missing value, selects inFocus.
        return if (this.getVideoStartSource() == "Sidecar") "sidecar" else "inFocus"
    }

    private fun onPlacementChanged(
        shouldAdd: Boolean,
        event: MediaEvent
    ) {
        trackState(shouldAdd, event, event.getPlacementState())
    }

    private fun onClosedCaptioningChanged(shouldAdd: Boolean, event: MediaEvent) {
        trackState(shouldAdd, event, "closedCaptioning")
    }

    private fun onFullscreenChanged(shouldAdd: Boolean, event: MediaEvent) {
        trackState(shouldAdd, event, "fullscreen")
    }

    private fun onMuteChanged(shouldAdd: Boolean, event: MediaEvent) {
        trackState(shouldAdd, event, "mute")
    }

    private fun onPictureInPictureChanged(shouldAdd: Boolean, event: MediaEvent) {
        trackState(shouldAdd, event, "pictureInPicture")
    }

    private fun trackState(
        shouldAdd: Boolean,
        event: MediaEvent,
        stateName: String
    ) {
        // State changes for a session without a tracker are dropped silently.
        val tracker = mediaTrackers[event.sessionId] ?: return
        val baseData = Media.createStateObject(stateName)
        tracker.trackEvent(
            if (shouldAdd) Media.Event.StateStart else Media.Event.StateEnd,
            baseData,
            null
        )
    }

    private fun isAdEvent(event: MediaEvent?): Boolean =
        event?.let {
            event.eventName == "Ad Start"
                    || event.eventName == "Ad Break Start"
                    || event.eventName == "Ad End"
                    || event.eventName == "Ad Break End"
        } ?: false

    private fun shouldSkipEvent(event: MediaEvent?) =
        event?.let {
            event.eventName == "Ad Break Start"
                    || event.eventName == "Ad Start"
                    || event.eventName == "Media Session Start"
                    || MediaParams.isReplay(event)
        } ?: false

    /**
     * A null value counts as 0, so 2500 milliseconds gives 2.5 and null gives 0.0.
     */
    fun Long?.toSeconds(): Double = (this ?: 0L).toDouble() / 1_000.0

    /**
     * Null and values below 1 both become 1, so -4 gives 1 and 7 stays 7.
     */
    fun Long?.toAtLeastOne(): Long = (this ?: 0L).coerceAtLeast(1)

    internal companion object
}
