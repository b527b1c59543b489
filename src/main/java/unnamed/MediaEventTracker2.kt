/*
 * Turns a stream of media events into calls on a Comscore streaming analytics session. The
 * constructor opens a playback session and sets content metadata from the first event. handleEvent
 * then drops events that are not significant or not video, and dispatches the rest by name. The
 * playing and focus flags it keeps decide whether play notifications are sent later. Ad starts
 * switch to ad metadata linked to the stored content metadata, while ad break ends and regained
 * focus restore the content metadata. handleEvent returns true only for a session end, which also
 * clears focus.
 */
package unnamed

import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.mparticle.media.events.MediaEvent

class MediaEventTracker2(event: MediaEvent, analytics: StreamingAnalytics = StreamingAnalytics()) {
  /**
   * Replaced by a fresh instance when a Play event is marked as a replay, so it does not always
   * stay the constructor's instance.
   */
  private var analytics: StreamingAnalytics
  private var isPlaying: Boolean = false
  /**
   * Starts false, so Play and Ad Start send no play notification until an Update Focus event sets
   * it true.
   */
  private var isFocused: Boolean = false
  private var contentMetadata: ContentMetadata

  init {
    this.analytics = analytics
    this.analytics.createPlaybackSession()
    contentMetadata = MediaEventMapper.toContentMetadata(event)
    this.analytics.setMetadata(contentMetadata)
  }

  fun handleEvent(event: MediaEvent): Boolean {
    // We only care about video media.
    if (!MediaEventUtils.isSignificantEvent(event, isFocused) ||
        !MediaEventUtils.isVideo(event)
    ) {
      return false
    }

    when (event.eventName) {
      "Ad Start" -> onAdStart(event)

      "Ad Break Start" -> onAdBreakStart()

      "Ad Break End" -> {
        onAdBreakEnd(event)
        return false
      }

      "contentBoundaryChanged" -> {
        onContentBoundaryChanged(event)
        return false
      }

      "Play" -> onPlay(event)

      "Pause" -> setPlaying(false)

      "Seek Start" -> analytics.notifySeekStart()

      "Seek End" -> onSeekEnd(event)

      "Buffer Start" -> analytics.notifyBufferStart()

      "Buffer End" -> analytics!!.notifyBufferStop()
      "Error" -> onError(event)

      "Media Content End",
      "Ad Skip",
      "Ad End" -> analytics!!.notifyEnd()

      "Media Session End" -> {
        isFocused = false
        return true
      }
      "Update Focus" -> {
        // Only the exact strings "true" or "false" give a value; anything else gives null, and
        // setFocused then leaves the state unchanged.
        val focus = (event.options?.customAttributes?.get("is_in_focus") as String?)?.toBooleanStrictOrNull()
        setFocused(focus)
      }
    }
    return false
  }

  fun setFocused(focused: Boolean?) {
    if (focused != null) {
      this.isFocused = focused
      // On regaining focus, restore the content metadata before resuming playback.
      if (this.isFocused) {
        analytics!!.setMetadata(contentMetadata)
      }
      setPlaying(isFocused)
    }
  }

  private fun setPlaying(playing: Boolean) {
    if (playing) {
      analytics!!.notifyPlay()
    } else {
      analytics!!.notifyPause()
    }
    this.isPlaying = playing
  }

  private fun onPlay(event: MediaEvent) {
    if (event.options != null) {
      // toBoolean on a missing attribute gives false, so the current session is kept unless replay
      // is present and true.
      if ((event.options?.customAttributes?.get("replay") as String?).toBoolean()) {
        analytics = StreamingAnalytics()
        analytics!!.createPlaybackSession()
      }
    }
    if (event.options != null) {
      event.options?.customAttributes?.get("player_name")?.let { analytics.setMediaPlayerName(it as String) }
    }
    if (event.options != null) {
      event.options?.customAttributes?.get("media_player_version")?.let { analytics.setMediaPlayerVersion(it as String) }
    }
    // Rebuilt on every Play; this is what later ads link to and what regained focus restores.
    contentMetadata = MediaEventMapper.toContentMetadata(event)
    analytics!!.setMetadata(contentMetadata)
    if (isFocused) {
      setPlaying(true)
    }
  }

  private fun onSeekEnd(event: MediaEvent) {
    event.seekPosition?.let { analytics.startFromPosition(it.toLong()) }
    // Play is sent again only if playback was active before the seek, so seeking while paused
    // stays paused.
    if (isPlaying) {
      setPlaying(true)
    }
  }

  private fun onContentBoundaryChanged(event: MediaEvent) {
    // If focused, fire End event for the current pausable metadata.
    if (isFocused) {
      analytics!!.notifyEnd()
    }
    // A new session opens even when not focused, and onPlay then sets its metadata from this
    // event.
    analytics!!.createPlaybackSession()
    onPlay(event)
  }

  private fun onAdBreakStart() {
    analytics!!.notifyEnd()
  }

  /**
   * The media type code follows the ad placement: for example "midroll" gives 212, and a missing
   * ad or unknown placement falls back to 200.
   */
  private fun onAdStart(event: MediaEvent) {
    // Comscore ad media type codes by placement.
    val adMediaType = when (event.mediaAd?.placement) {
      "preroll" -> 211
      "midroll" -> 212
      "postroll" -> 213
      else -> 200
    }
    val mediaEvent = MediaEventMapper.buildAdAttributes(event)
    // This local shadows the field, so the field still holds the content to return to after the
    // break.
    val contentMetadata = AdvertisementMetadata.Builder()
        .mediaType(adMediaType)
        .customLabels(mediaEvent)
        .relatedContentMetadata(this.contentMetadata)
        .build()
    analytics!!.setMetadata(contentMetadata)
    if (isFocused) {
      setPlaying(true)
    }
  }

  private fun onAdBreakEnd(event: MediaEvent) {
    if (event.options?.customAttributes?.get("ad_break_placement") == "postroll") {
      // No content after postroll
    } else {
      // Ad step after preroll/midroll.
      // Set content metadata again to continue with content.
      analytics!!.setMetadata(contentMetadata)
      // Resumes regardless of focus, unlike Play and Ad Start.
      setPlaying(true)
    }
  }

  private fun onError(event: MediaEvent) {
    // Compared with Boolean true, so a String "true" attribute does not end the session.
    if (event.error?.attributes?.get("is_failure") == true) {
      analytics!!.notifyEnd()
    }
  }
}
