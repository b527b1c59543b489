package com.evtetec.dmp

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import com.jalnovo.sdk.media.MediaItem
import kotlin.math.max
import unnamed.PlatformApi

/**
 * Contains the possible events that can be emitted from a [PlaybackSession].
 *
 * The events emitted represent changes to the [PlaybackSession] instance. This may be a change on a
 * [PlaybackSession], like state changes, position/duration changes, or volume changes. As well as
 * a change to a playback session, like position changed during playback, or program loading.
 */
sealed class PlaybackSessionEvent {

  /**
   * Superclass of all events relating to program changes.
   * @property program The program that has triggered this event.
   */
  abstract class ProgramEvent(val program: ProgramInfo) : PlaybackSessionEvent()

  /**
   * Fires if the current [PlaybackSession] has authorized playback of a program.
   *
   * @param program The program that just finished authorizing
   */
  class ProgramAuthorizeEvent(program: ProgramInfo) : ProgramEvent(program)

  /**
   * Fires when the current [PlaybackSession] starts playback of a program.
   *
   * @param program The program that just started
   */
  class ProgramStartedEvent(program: ProgramInfo) : ProgramEvent(program)

  /**
   * Fires when the current [PlaybackSession] finished playback of a program (unless interrupted).
   *
   * @param program The program that just ended
   */
  class ProgramEndedEvent(program: ProgramInfo) : ProgramEvent(program)

  /**
   * Like the other ProgramEvent subclasses this is a plain class, not a data class. Equality is by
   * instance, so two progress events for the same program are never equal, and toString does not
   * show the program.
   */
  class ProgramProgressEvent(program: ProgramInfo) : ProgramEvent(program)


  /**
   * Fires when the current [PlaybackSession] has changed states
   *
   * Note: [newState] and [PlaybackSession.state] may mismatch because they are cross threaded.
   *
   * @param newState Provides the [PlaybackSessionState] the [PlaybackSession] has changed to.
   * @param error Contains an error if state has changed because of an error
   */
  data class PlaybackSessionStateChangedEvent(
    val newState: PlaybackSessionState,
    val error: ErrorInfo? = null
  ) : PlaybackSessionEvent()

  /**
   * Fires when the current [PlaybackSession] has changed its [Position].
   *
   * This fires on any changes to [Position], whether it be updating the current playhead or changing the [Position]
   * type from Live to OnDemand or back again.
   *
   * @param position The new position of the [PlaybackSession]
   */
  data class PositionChangedEvent(val position: Position) : PlaybackSessionEvent()

  /**
   * Fires when the current [PlaybackSession] changes its playback speed.
   *
   * @param speed Playback speed multiple of the [PlaybackSession]
   */
  data class SpeedChangedEvent(val speed: Float) : PlaybackSessionEvent()

  /**
   * Fires when the current [PlaybackSession] changes its volume.
   *
   * @param volume Volume level of the [PlaybackSession] in the range of `0.0f` for silence, and `1.0f` for full volume.
   */
  data class VolumeEvent(val volume: Float) : PlaybackSessionEvent()

  //region Breaks

  /**
   * Contains break event information
   * @property breakInfo Information regarding the break.
   * @property contextPlayheadPosition The context playhead position when this event took place.
   */
  abstract class BreakEvent(open val breakInfo: BreakInfo, open val contextPlayheadPosition: Long) : PlaybackSessionEvent(), BreakableEvent

  /**
   * Fires when a playback break has started
   *
   * @param breakInfo Contains break information and the [BreaksInfo] that holds them
   * @param contextPlayheadPosition The context playhead position when this event took place
   */
  data class BreakStartedEvent(
    override val breakInfo: BreakInfo,
    override val contextPlayheadPosition: Long
  ) : BreakEvent(breakInfo, contextPlayheadPosition)

  /**
   * Fires with the progress (percentage and time) of a break
   *
   * @param breakInfo Contains break information and the [BreaksInfo] that holds them
   * @param contextPlayheadPosition The context playhead position when this event took place
   */
  data class BreakProgressEvent(
    override val breakInfo: BreakInfo,
    override val contextPlayheadPosition: Long
  ) : BreakEvent(breakInfo, contextPlayheadPosition) {

    /**
     * Returns amount of time remaining in a break
     * @param breakContentSequenceDuration The duration of the current break content sequence, used to calculate time remaining
     * @return The amount of time remaining in the break
     */
    fun timeRemainingMs(breakContentSequenceDuration: Long?) = max(0L, (breakContentSequenceDuration ?: 0L) - contextPlayheadPosition)

  }

  /**
   * Fires when a playback break has ended
   *
   * @param breakInfo Contains break information and the [BreaksInfo] that holds them
   * @param contextPlayheadPosition The context playhead position when this event took place
   */
  data class BreakEndedEvent(
    override val breakInfo: BreakInfo,
    override val contextPlayheadPosition: Long
  ) : BreakEvent(breakInfo, contextPlayheadPosition)

  /**
   * Contains break content events
   * @property breakContent Information regarding the break content through [BreakableInfo]
   */
  abstract class BreakContentEvent(open val breakContent: BreakContentInfo) : PlaybackSessionEvent(), BreakableEvent

  /**
   * Fires when a single piece of break content has started.
   *
   * @param breakContent The active break content
   */
  data class BreakContentStartedEvent(
    override val breakContent: BreakContentInfo
  ): BreakContentEvent(breakContent)

  /**
   * Fires when the current single piece of break content has ended.
   *
   * @param breakContent The active break content.
   */
  data class BreakContentEndedEvent(
    override val breakContent: BreakContentInfo
  ) : BreakContentEvent(breakContent)


  /**
   * Contains break content sequence information
   * @property breakContentSequence Information regarding the break content sequence through [BreakableInfo]
   */
  abstract class BreakContentSequenceEvent(open val breakContentSequence: BreakContentSequenceInfo) : PlaybackSessionEvent(), BreakableEvent

  /**
   * Fires for break content sequence started.
   *
   * A break content sequence is a device-specific list of [BreakContentInfo] for a break.
   *
   * @param breakContentSequence The active break content sequence.
   */
  data class BreakContentSequenceStartedEvent(
    override val breakContentSequence: BreakContentSequenceInfo
  ): BreakContentSequenceEvent(breakContentSequence)

  /**
   * Fires for break content sequence ended. The most likely cause is the duration of sequence has finished.
   *
   * @param breakContentSequence The active break content sequence.
   */
  data class BreakContentSequenceEndedEvent(
    override val breakContentSequence: BreakContentSequenceInfo
  ) : BreakContentSequenceEvent(breakContentSequence)

  //endregion

  //region Tracks

  /**
   * Fires when the current [PlaybackSession]'s audio track changed
   *
   * @param lastTrack Information on the last playing [AudioTrack]
   * @param currentTrack The newly playing [AudioTrack]
   */
  data class AudioTrackUpdatedEvent(val lastTrack: AudioTrack?, val currentTrack: AudioTrack?) : PlaybackSessionEvent()

  /**
   * Fires when the current [PlaybackSession]'s text track changed
   *
   * @param lastTrack Information on the last [TextTrack]
   * @param currentTrack The newly selected [TextTrack]
  */
  data class TextTrackUpdatedEvent(val lastTrack: TextTrack?, val currentTrack: TextTrack?) : PlaybackSessionEvent()

  //endregion

  //region Progress Events

  /**
   * Fires on any time a program has displayed an updated position.
   *
   * This occurs on media playback, on scrub events, on ads, you get the picture
   *
   * @param timeline Provides information on the player's current progress in [TimelineInfo]
   */
  data class TimelineProgressEvent(val timeline: TimelineInfo) : PlaybackSessionEvent()

  //endregion

  //region Markers

  /**
   * Fires when marker info has changed.
   *
   * @param markers Marker info has new markers.
   */
  class MarkersChangedEvent(val markers: List<MarkerInfo>) : PlaybackSessionEvent()

  /**
   * Fires when a marker has been reached.
   *
   * @param marker Marker info
   */
  class MarkerReachedEvent(val marker: MarkerInfo) : PlaybackSessionEvent()
  //endregion

  //region Profile

  /**
   * Fires when a change in playback profile occurs (multi-variant m3u8).
   * @property height The height of the playing profile in pixels.
   * @property width The width of the playing profile in pixels.
   * @property averageBitrate The average bitrate of the playing profile.
   * @property peakBitrate The max bitrate of the playing profile.
   * @property frameRate The frame rate of segments to be loaded in the playing profile.
   * @property isMain The flag used to determine if this event fired during a "main" or "scoped" playlist.
   * @property audioCodec The RFC 6381 audioCodec of the playing profile.
   * @property videoCodec The RFC 6381 videoCodec of the playing profile.
   * @property videoRange The video range of the playing profile.
   * @property channels The String quantity of audio channels
   */
  data class ProfileEvent(
    val height: Int = 0,
    val width: Int = 0,
    val averageBitrate: Int = 0,
    val peakBitrate: Int = 0,
    val frameRate: Float = 0.0f,
    val isMain: Boolean = false,
    val audioCodec: String = "",
    val videoCodec: String = "",
    val videoRange: String = "",
    val channels: String = ""
  ) : PlaybackSessionEvent()

  /**
   * Carries a [ClapPayload] together with the video's width, height and stereo mode.
   */
  data class ClapPayloadEvent(
    val clapPayload: ClapPayload,
    val videoWidth: Int,
    val videoHeight: Int,
    val stereoMode: Int
  ) : PlaybackSessionEvent()

  //endregion

  //region Timed Metadata

  /**
   * Superclass of all relating to all the different types of timed metadata in a stream.
   * @property metadata The containing the metadata payload.
   */
  abstract class TimedMetadataEvent(
    val metadata: TimedMetadataInfo
  ) : PlaybackSessionEvent()

  //endregion

  //region Internal

  /**
   * Internal playback events.
   *
   * These simply passthrough their internal events to clients if listening (and meant to be parsed by clients if need be).
   */
  sealed class InternalPlaybackSessionEvent : PlaybackSessionEvent() {

    /**
     * Internal indication that seek time has changed. (VOD seeks only)
     */
    object SeekEvent : InternalPlaybackSessionEvent()

    /**
     * Internal indication that live media event has happened.
     */
    data class LiveMediaEvent(val positionType: PositionType) : InternalPlaybackSessionEvent()

    /**
     * Position discontinuity is reached by stream
     * @property oldPosition Previous stream position.
     * @property newPosition New stream position.
     * @property reason The reason for the discontinuity.
     */
    data class PositionDiscontinuity(
      val oldPosition: Player.PositionInfo,
      val newPosition: Player.PositionInfo,
      val reason: Int
    ) : InternalPlaybackSessionEvent()

    /**
     * Internal indication that live edge has been reached.
     */
    object LiveEdgeReachedEvent : InternalPlaybackSessionEvent()

    /**
     * Internal indication that the session has seeked to live. *This is not a user event
     */
    object SeekToLiveEvent : InternalPlaybackSessionEvent()

    /**
     * Internal error event that will send a non-fatal error to dashboard.
     */
    data class LogNonFatalErrorEvent(
      val message: String,
      val exception: Throwable? = null,
      val errorInfo: ErrorInfo? = null,
      val attributes: (() -> Map<String, String>)? = null
    ) : InternalPlaybackSessionEvent()

    /**
     * Internal indication that a video was selected.
     * @property format The [androidx.media3.common.Format] of the video.
     */
    data class VideoInputFormatChangedEvent(val format: Format, val eventPlaybackPositionMs: Long) : PlaybackSessionEvent()

    /**
     * Internal indication to update log attributes.
     */
    data class UpdateLogAttributes(val attributes: Map<String, String>) : InternalPlaybackSessionEvent()
  }

  //endregion

  /**
   * Fires when a [TimedMetadataType.Id3Frame.nielsen] object is authored.
   */
  data class NielsenId3FrameEvent(
    val frame: NielsenId3FrameInfo
  ) : TimedMetadataEvent(frame)

  /**
   * Fires when media ads are determined to exist in the current stream, and when media ad rules are updated during playback.
   */
  data class MediaAdRulesChangedEvent(val mediaAdRules: PlaybackSession.MediaAdRules) : PlaybackSessionEvent()

  /**
   * Fires when [androidx.media3.exoplayer.ExoPlayer] has moved on to a new MediaItem.
   */
  @PlatformApi
  data class MediaItemEvent(val mediaItem: MediaItem): PlaybackSessionEvent()

  /**
   * Fires when all internal media preferences have been benchmarked and applied.
   */
  data object MediaPreferencesAppliedEvent : PlaybackSessionEvent()

  /**
   * Fires with fragment information
   */
  data class FragmentInfoEvent(override val downloadInfo: DownloadInfo, override val type: Int = 5) : LoadInformationEvent()

  /**
   * Triggered with selected Rendition[] track information
   */
  data class RenditionInfoEvent(override val downloadInfo: DownloadInfo, val playheadPosition: Long = 0, val trackName: String = "", val trackType: String = "", val language: String = "", override val type: Int = 2) : LoadInformationEvent()

  /**
   * Triggered with selected VariantPlaylist[] track information
   * @property playheadPosition The player position
   * @property profilePeakBitrate The Max bitrate of the playing profile.
   * @property averageBandwidth The bandwidth estimate according to Dynamic Bitrate Estimator (DBE).
   */
  data class VariantPlaylistInfoEvent(
    override val downloadInfo: DownloadInfo?,
    val playheadPosition: Long = 0,
    val profilePeakBitrate: Int = 0,
    val averageBandwidth: Int = 0,
    val bandwidth: Int = 0,
    val height: Int = 0,
    val width: Int = 0,
    val frameRate: Float = 0.0f,
    val channels: String? = "",
    override val type: Int = 1
  ) : PlaybackSessionEvent.LoadInformationEvent()

  /**
   * Triggered with selected main Playlist[] track information
   */

  data class MainPlaylistInfoEvent(
    override val downloadInfo: DownloadInfo?, val playheadPosition: Long = 0, override val type: Int = 0
  ) : LoadInformationEvent()


  /**
   * Fires upon recording changed
   * @property isRecording True if device is recording
   */
  data class RecordingChangedEvent(
    val isRecording: Boolean
  ) : PlaybackSessionEvent()

  /**
   * Fires upon scrub events
   */
  data object ScrubEvent : PlaybackSessionEvent()

  /**
   * Triggered when cdn selection occurs
   */
  data class CdnSelectionEvent(
    val cdn: UrlInfo,
    val fallbackFailList: List<UrlInfo>,
    val cdns: List<UrlInfo>
  ) : PlaybackSessionEvent()

  /**
   * Fired whenever the video size changes.
   * @param width The width of the video, in pixels.
   * @param height The height of the video, in pixels.
   */
  data class VideoSizeEvent(val width: Int, val height: Int) : PlaybackSessionEvent() {
    /**
     * The aspect ratio of the video, or `0f` if unknown.
     */
    fun aspectRatio() = if (height == 0) 0f else width.toFloat() / height
  }

  /**
   * Carries no data, so listeners learn only that breaks changed, not what they changed to. As a
   * data object it is a single instance, and its toString prints just the name.
   */
  data object BreaksChangedEvent : PlaybackSessionEvent(), BreakableEvent

  /**
   * Marker interface with no members. It is implemented by BreakEvent, BreakContentEvent,
   * BreakContentSequenceEvent and BreaksChangedEvent, so one `is BreakableEvent` check selects
   * every break-related event. A new break event must implement it to be picked up by such checks.
   */
  interface BreakableEvent

  /**
   * Fires with a map of tracking data
   */
  data class TrackingMapEvent(val map: Map<String, Map<String, Any?>>): PlaybackSessionEvent()

  /**
   * Fires upon first frame rendered
   */
  data object FirstFrameRenderedEvent : PlaybackSessionEvent()

  /**
   * Fires upon cleanup finished and clean player canary was verified.
   * Any events after this point can be assumed to be a leak at this point, and/or an error.
   */
  data object CleanupFinishedEvent : PlaybackSessionEvent()

  /**
   * Base of events that carry download information together with a load type.
   */
  abstract class LoadInformationEvent(): PlaybackSessionEvent() {
    /**
     * Concrete subclasses use distinct type defaults: 0 for MainPlaylistInfoEvent, 1 for
     * VariantPlaylistInfoEvent, 2 for RenditionInfoEvent and 5 for FragmentInfoEvent. downloadInfo
     * is nullable here because the main and variant playlist events accept null. The fragment and
     * rendition events narrow it to non-null.
     */
    abstract val downloadInfo: DownloadInfo?
    abstract val type: Int
  }

  /**
   * Every field has a default, so the event can be built with no arguments. In that case
   * pqmGroupID is -1, pqmVersion is empty and enableRavel is false.
   */
  data class PqmConfigurationEvent(
    val pqmGroupID: Long = -1,
    val pqmVersion: String = "",
    val enableRavel: Boolean = false
  ) : PlaybackSessionEvent()

  /**
   * A data class compares ByteArray properties by reference, not by content. Two events holding
   * separate arrays with the same bytes are never equal, and the generated toString prints the
   * array reference, not its bytes.
   */
  data class DrmChallengeGenerated(val challenge: ByteArray) : PlaybackSessionEvent()

  /**
   * Media3 marks Metadata as unstable API. The opt-in lets this class refer to it without tripping
   * the unstable-API lint check. Removing it turns every use of this constructor into a lint
   * error.
   */
  @OptIn(UnstableApi::class)
  data class MetadataEvent(val metadata: androidx.media3.common.Metadata) : PlaybackSessionEvent()

  /**
   * Carries the full CueGroup. Equality follows CueGroup's own equals, so two events built from
   * separate but equal cue groups compare equal only if CueGroup says so.
   */
  data class CueEvent(val cueGroup: CueGroup) : PlaybackSessionEvent() {
    /**
     * This replaces only the generated toString. The generated equals, hashCode and copy still
     * cover the whole cueGroup.
     */
    override fun toString(): String {
      // Only the text of the first cue is printed. An empty group or a first cue with no text
      // prints "CueEvent(null)", and the other cues and any non-text cue fields never appear in
      // the output.
      return "CueEvent(${cueGroup.cues.firstOrNull()?.text})"
    }
  }

  /**
   * isPlugged holds the connection state this event reports. Being a data class, two events with
   * the same state compare equal, which matters to any consumer that drops repeated equal events.
   */
  data class HdmiConnectionEvent(val isPlugged: Boolean) : PlaybackSessionEvent()

  /**
   * Fires when a playback session is updated with new programs
   */
  data object ProgramsChangedEvent : PlaybackSessionEvent()
}
