/*
 * Converts values between the DMP model types and their MediaX-prefixed counterparts using
 * internal extension functions. toMediaX builds MediaX values from DMP preferences, positions,
 * causes and service parameters. toDmp builds DMP values from MediaX break, media, timeline,
 * track, error and state data. Composite mappers call the smaller ones for each nested field, so
 * one top-level call such as MediaPreferencesInfo.toMediaX walks the whole tree of video, audio,
 * timed text and bandwidth settings. The functions hold no state and can be called in any order,
 * and the enum-style mappings are when expressions with no else branch, so a new source value must
 * be mapped before the code compiles.
 */
package com.evtetec.dmp.rust

import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioCurrentInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.BreakContentActionInfo
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSequenceInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.DownloadInfo
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaCapabilitiesInfo
import com.evtetec.dmp.MediaCurrentInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.NielsenId3FrameInfo
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PixelDimensions
import com.evtetec.dmp.PlatformParameters
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.Position
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextCurrentInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.UrlInfo
import com.evtetec.dmp.VideoAvailabilityInfo
import com.evtetec.dmp.VideoCurrentInfo
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.VideoPreferencesInfo
import com.evtetec.dmp.VideoResolution

// DMP Symbol to Rust Type

internal fun MediaPreferencesInfo.toMediaX() =
    MediaXMediaPreferencesInfo(
        video = video.toMediaX(),
        audio = audio.toMediaX(),
        timedText = timedText.toMediaX(),
        bandwidthLimit = bandwidthLimit.toMediaX()
    )

/**
 * Maps each format in formatPriorityList one by one; map keeps both length and order, so the
 * priority order reaches MediaX unchanged and an empty list stays empty.
 */
internal fun VideoPreferencesInfo.toMediaX() =
    MediaXVideoPreferencesInfo(
        formatPriorityList = formatPriorityList.map { it.toMediaX() }
    )

/**
 * One branch per VideoFormat value, mapped name for name; Unknown also maps to Unknown rather than
 * being dropped, so a priority list never shrinks here.
 */
internal fun VideoFormat.toMediaX(): MediaXVideoFormat =
    when (this) {
        VideoFormat.Av1Hdr10 -> MediaXVideoFormat.Av1Hdr10
        VideoFormat.Av1Sdr -> MediaXVideoFormat.Av1Sdr
        VideoFormat.HevcDolbyVision20 -> MediaXVideoFormat.HevcDolbyVision20
        VideoFormat.HevcDolbyVision8 -> MediaXVideoFormat.HevcDolbyVision8
        VideoFormat.HevcDolbyVision5 -> MediaXVideoFormat.HevcDolbyVision5
        VideoFormat.HevcHdr10Plus -> MediaXVideoFormat.HevcHdr10Plus
        VideoFormat.HevcHdr10 -> MediaXVideoFormat.HevcHdr10
        VideoFormat.HevcSdr -> MediaXVideoFormat.HevcSdr
        VideoFormat.AvcSdr -> MediaXVideoFormat.AvcSdr
        VideoFormat.Vp9 -> MediaXVideoFormat.Vp9
        VideoFormat.Unknown -> MediaXVideoFormat.Unknown
    }

/**
 * The strings, the language list and the booleans pass through unconverted; only
 * formatPriorityList needs element-wise mapping, which keeps order as in the video case.
 */
internal fun AudioPreferencesInfo.toMediaX() =
    MediaXAudioPreferencesInfo(
        renditionName = renditionName,
        languagePriorityList = languagePriorityList,
        preferDescribesVideo = preferDescribesVideo,
        preferDialogueEnhancement = preferDialogueEnhancement,
        formatPriorityList = formatPriorityList.map { it.toMediaX() },
        smoothSwitch = smoothSwitch
    )

/**
 * The return type is inferred from the branches; as with the other enum mappers, each source value
 * has exactly one MediaX value of the same name.
 */
internal fun AudioFormat.toMediaX() =
    when (this) {
        AudioFormat.AacStereo -> MediaXAudioFormat.AacStereo
        AudioFormat.Eac3Stereo -> MediaXAudioFormat.Eac3Stereo
        AudioFormat.Eac3FiveDotOne -> MediaXAudioFormat.Eac3FiveDotOne
        AudioFormat.Eac3SevenDotOne -> MediaXAudioFormat.Eac3SevenDotOne
        AudioFormat.Eac3Atmos -> MediaXAudioFormat.Eac3Atmos
        AudioFormat.DtsX -> MediaXAudioFormat.DtsX
        AudioFormat.Unknown -> MediaXAudioFormat.Unknown
    }

/**
 * Every field passes through as it is, because none of them needs its own mapper.
 */
internal fun TimedTextPreferencesInfo.toMediaX() =
    MediaXTimedTextPreferencesInfo(
        enabled = enabled,
        renditionName = renditionName,
        languagePriorityList = languagePriorityList,
        preferDescribesMusicAndSound = preferDescribesMusicAndSound
    )

/**
 * bitrateCap is copied unchanged, while the pixel limit goes through toVideoResolution and then
 * VideoResolution.toMediaX; a null maxResolution leaves resolutionCap null.
 */
internal fun BandwidthLimit.toMediaX() =
    MediaXBandwidthLimit(
        bitrateCap = bitrateCap,
        resolutionCap = maxResolution?.toVideoResolution()?.toMediaX()
    )

/**
 * The five tiers map name for name; BandwidthLimit.toMediaX calls this on the tier derived from
 * maxResolution.
 */
internal fun VideoResolution.toMediaX(): MediaXVideoResolution =
    when (this) {
        VideoResolution.Uhd2 -> MediaXVideoResolution.Uhd2
        VideoResolution.Uhd -> MediaXVideoResolution.Uhd
        VideoResolution.Fhd -> MediaXVideoResolution.Fhd
        VideoResolution.Hd -> MediaXVideoResolution.Hd
        VideoResolution.Sd -> MediaXVideoResolution.Sd
    }

/**
 * The three fixed markers become their MediaX-prefixed objects, while Position carries a value
 * across, for example Position with milliseconds 90000 becomes MediaXPosition(90000).
 */
internal fun PositionType.toMediaX(): MediaXPositionType =
    when (this) {
        PositionType.Start -> MediaXPositionType.MediaXStart
        PositionType.LiveEdge -> MediaXPositionType.MediaXLiveEdge
        PositionType.Bookmark -> MediaXPositionType.MediaXBookmark
        is PositionType.Position -> MediaXPositionType.MediaXPosition(milliseconds)
    }

/**
 * Six DMP causes collapse to five MediaX causes, so once converted, Seek and Scrub can no longer
 * be told apart.
 */
internal fun SeekCause.toMediaX(): MediaXSeekCause =
    when (this) {
        SeekCause.StartOver -> MediaXSeekCause.StartOver
        SeekCause.GoToLive -> MediaXSeekCause.GoToLive
        // A plain seek is reported as a scrub
        SeekCause.Scrub, SeekCause.Seek -> MediaXSeekCause.Scrub
        SeekCause.Skip -> MediaXSeekCause.Skip
        SeekCause.SkipInsertedContent -> MediaXSeekCause.SkipInsertedContent
    }

/**
 * Each of the six release causes maps one to one.
 */
internal fun ReleaseCause.toMediaX(): MediaXReleaseCause =
    when (this) {
        ReleaseCause.User -> MediaXReleaseCause.User
        ReleaseCause.Player -> MediaXReleaseCause.Player
        ReleaseCause.Error -> MediaXReleaseCause.Error
        ReleaseCause.Backgrounded -> MediaXReleaseCause.Backgrounded
        ReleaseCause.ApplicationExit -> MediaXReleaseCause.ApplicationExit
        ReleaseCause.ApplicationInactivity -> MediaXReleaseCause.ApplicationInactivity
    }

/**
 * The single branch is enough to make this exhaustive, so adding a ClickType value forces a new
 * branch here.
 */
internal fun ClickType.toMediaX(): MediaXClickType =
    when (this) {
        ClickType.BreakContentClickUrl -> MediaXClickType.BreakContentClickUrl
    }

/**
 * Delegates partner and platformParameters to their own mappers; userAgent and logLevel are copied
 * as they are.
 */
internal fun PlaybackService.Parameters.toMediaX() =
    MediaXPlaybackServiceParameters(
        partner = partner.toMediaX(),
        platformParameters = platformParameters.toMediaX(),
        userAgent = userAgent,
        logLevel = logLevel
    )

/**
 * Both pcs fields are passed straight through, without parsing or checks.
 */
internal fun PlatformParameters.toMediaX() =
    MediaXPlatformParameters(
        pcsClientConfig = pcsClientConfig,
        pcsResponseData = pcsResponseData
    )

/**
 * Each Partner value maps to the MediaX value of the same name.
 */
internal fun Partner.toMediaX(): MediaXPartner =
    when (this) {
        Partner.Standalone -> MediaXPartner.Standalone
        Partner.Disney -> MediaXPartner.Disney
        Partner.ESPN -> MediaXPartner.ESPN
    }

// Rust Type to DMP, and subtypes

internal fun MediaXBreakContentActionInfo.toDmp() =
    BreakContentActionInfo(
        type = type
    )

/**
 * All five visual fields, type included, are copied without conversion, unlike BreakContentInfo
 * whose type needs its own mapper.
 */
internal fun MediaXBreakContentVisualInfo.toDmp() =
    BreakContentVisualInfo(
        type = type,
        resourceKey = resourceKey,
        dictionaryKey = dictionaryKey,
        text = text,
        imageId = imageId
    )

/**
 * Nested values go through their own mappers: type and subtype through the enum mappers,
 * mediaAvailability and openMeasurementAsset only when non-null, and actions and visuals element
 * by element in order. The last two constructor arguments are passed positionally as null after
 * named ones, which Kotlin accepts only while those parameters stay right after assetUrl;
 * reordering them would change which fields get null or stop compiling.
 */
internal fun MediaXBreakContentInfo.toDmp() =
    BreakContentInfo(
        id = id,
        type = type.toDmp(),
        subtype = subtype.toDmp(),
        index = index,
        durationMs = durationMs,
        mediaAvailability = mediaAvailability?.toDmp(),
        actions = actions.map { it.toDmp() },
        playoutRequired = playoutRequired,
        visuals = visuals.map { it.toDmp() },
        clickUrl = clickUrl,
        openMeasurementAsset = openMeasurementAsset?.toDmp(),
        assetUrl = assetUrl,
        null,
        null
    )

/**
 * type goes through MediaXBreakContentType.toDmp; contextStartPosition, duration and hasEnd are
 * copied unchanged.
 */
internal fun MediaXBreakContentSequenceInfo.toDmp() =
    BreakContentSequenceInfo(
        type = type.toDmp(),
        contextStartPosition = contextStartPosition,
        duration = duration,
        hasEnd = hasEnd
    )

/**
 * The three content types map name for name.
 */
internal fun MediaXBreakContentType.toDmp(): BreakContentType =
    when (this) {
        MediaXBreakContentType.MainContent -> BreakContentType.MainContent
        MediaXBreakContentType.AdServiceContent -> BreakContentType.AdServiceContent
        MediaXBreakContentType.AuxiliaryContent -> BreakContentType.AuxiliaryContent
    }

/**
 * Subtypes map one to one, Unknown included, so no MediaX subtype is merged or lost on the way to
 * DMP.
 */
internal fun MediaXBreakContentSubtype.toDmp(): BreakContentSubtype =
    when (this) {
        MediaXBreakContentSubtype.PassthroughAds -> BreakContentSubtype.PassthroughAds
        MediaXBreakContentSubtype.Slate -> BreakContentSubtype.Slate
        MediaXBreakContentSubtype.PassthroughContent -> BreakContentSubtype.PassthroughContent
        MediaXBreakContentSubtype.DynamicContent -> BreakContentSubtype.DynamicContent
        MediaXBreakContentSubtype.VideoCreative -> BreakContentSubtype.VideoCreative
        MediaXBreakContentSubtype.InstreamDxcCreative -> BreakContentSubtype.InstreamDxcCreative
        MediaXBreakContentSubtype.Slug -> BreakContentSubtype.Slug
        MediaXBreakContentSubtype.Bumper -> BreakContentSubtype.Bumper
        MediaXBreakContentSubtype.ContentPromo -> BreakContentSubtype.ContentPromo
        MediaXBreakContentSubtype.BrandBumper -> BreakContentSubtype.BrandBumper
        MediaXBreakContentSubtype.NoahCard -> BreakContentSubtype.NoahCard
        MediaXBreakContentSubtype.TuneInCard -> BreakContentSubtype.TuneInCard
        MediaXBreakContentSubtype.Unknown -> BreakContentSubtype.Unknown
    }

/**
 * Combines three enum mappers (type, subType, podPosition) with the timing fields startPosition,
 * duration and hasEnd, which are copied as they are.
 */
internal fun MediaXBreakInfo.toDmp() =
    BreakInfo(
        id = id,
        type = type.toDmp(),
        subType = subType.toDmp(),
        startPosition = startPosition,
        duration = duration,
        hasEnd = hasEnd,
        podPosition = podPosition.toDmp()
    )

/**
 * Point and Range map straight across.
 */
internal fun MediaXBreakType.toDmp(): BreakType =
    when (this) {
        MediaXBreakType.Point -> BreakType.Point
        MediaXBreakType.Range -> BreakType.Range
    }

/**
 * The pod positions keep their constant-style names on both sides.
 */
internal fun MediaXPodPosition.toDmp(): PodPosition =
    when (this) {
        MediaXPodPosition.PRE_ROLL -> PodPosition.PRE_ROLL
        MediaXPodPosition.MID_ROLL -> PodPosition.MID_ROLL
        MediaXPodPosition.POST_ROLL -> PodPosition.POST_ROLL
    }

/**
 * video, audio and timedText each go through their own mapper; the fourth argument is a positional
 * null, so that DMP field is never filled from MediaX data.
 */
internal fun MediaXMediaAvailabilityInfo.toDmp() =
    MediaAvailabilityInfo(
        video = video.toDmp(),
        audio = audio.toDmp(),
        timedText = timedText.toDmp(),
        null
    )

/**
 * Both lists map element by element, keeping order; each language entry also maps its own nested
 * formats.
 */
internal fun MediaXAudioAvailabilityInfo.toDmp() =
    AudioAvailabilityInfo(
        languages = languages.map { it.toDmp() },
        formats = formats.map { it.toDmp() }
    )

/**
 * Only format needs conversion; name, language and both flags are copied.
 */
internal fun MediaXAudioCurrentInfo.toDmp() =
    AudioCurrentInfo(
        name = name,
        language = language,
        describesVideo = describesVideo,
        dialogueEnhancement = dialogueEnhancement,
        format = format.toDmp()
    )

/**
 * This is the inverse of AudioFormat.toMediaX: each of the seven values maps back to the one with
 * the same name, so a DMP to MediaX to DMP round trip returns the starting format.
 */
internal fun MediaXAudioFormat.toDmp(): AudioFormat =
    when (this) {
        MediaXAudioFormat.AacStereo -> AudioFormat.AacStereo
        MediaXAudioFormat.Eac3Stereo -> AudioFormat.Eac3Stereo
        MediaXAudioFormat.Eac3FiveDotOne -> AudioFormat.Eac3FiveDotOne
        MediaXAudioFormat.Eac3SevenDotOne -> AudioFormat.Eac3SevenDotOne
        MediaXAudioFormat.Eac3Atmos -> AudioFormat.Eac3Atmos
        MediaXAudioFormat.DtsX -> AudioFormat.DtsX
        MediaXAudioFormat.Unknown -> AudioFormat.Unknown
    }

/**
 * selected and the has-flags come across as they are; formats are mapped per element, as in the
 * availability mapper.
 */
internal fun MediaXAudioLanguageInfo.toDmp() =
    AudioLanguageInfo(
        name = name,
        language = language,
        hasDescribesVideo = hasDescribesVideo,
        hasDialogueEnhancement = hasDialogueEnhancement,
        selected = selected,
        formats = formats.map { it.toDmp() }
    )

/**
 * Mirrors AudioPreferencesInfo.toMediaX field for field, so preferences read back from MediaX keep
 * the same six fields.
 */
internal fun MediaXAudioPreferencesInfo.toDmp() =
    AudioPreferencesInfo(
        renditionName = renditionName,
        languagePriorityList = languagePriorityList,
        preferDescribesVideo = preferDescribesVideo,
        preferDialogueEnhancement = preferDialogueEnhancement,
        formatPriorityList = formatPriorityList.map { it.toDmp() },
        smoothSwitch = smoothSwitch
    )

/**
 * Every track field, channels and codec included, is copied without conversion.
 */
internal fun MediaXAudioTrack.toDmp() =
    AudioTrack(
        id = id,
        name = name,
        language = language,
        isDefault = isDefault,
        autoSelect = autoSelect,
        channels = channels,
        isDescriptiveAudio = isDescriptiveAudio,
        characteristics = characteristics,
        codec = codec
    )

/**
 * The MediaX cap holds a resolution tier rather than pixels, so it is turned into a
 * VideoResolution and that tier's maxWidth and maxHeight become the PixelDimensions. A null cap
 * gives a null maxResolution.
 */
internal fun MediaXBandwidthLimit.toDmp() =
    BandwidthLimit(
        bitrateCap = bitrateCap,
        maxResolution = resolutionCap?.let { PixelDimensions(it.toDmp().maxWidth, it.toDmp().maxHeight) }
    )

/**
 * All download metrics are copied unchanged; no units are converted here.
 */
internal fun MediaXDownloadInfo.toDmp() =
    DownloadInfo(
        duration = duration,
        httpStatus = httpStatus,
        latency = latency,
        url = url,
        networkLibraryErrorCode = networkLibraryErrorCode,
        sizeInBytes = sizeInBytes
    )

/**
 * Every error field, fatal and exception included, passes through unchanged.
 */
internal fun MediaXErrorInfo.toDmp() =
    ErrorInfo(
        category = category,
        code = code,
        cause = cause,
        trace = trace,
        native = native,
        response = response,
        fatal = fatal,
        exception = exception
    )

/**
 * Each capability list maps element by element in order, using the resolution, video format and
 * audio format mappers.
 */
internal fun MediaXMediaCapabilitiesInfo.toDmp() =
    MediaCapabilitiesInfo(
        videoResolutions = videoResolutions.map { it.toDmp() },
        videoFormats = videoFormats.map { it.toDmp() },
        audioFormats = audioFormats.map { it.toDmp() }
    )

/**
 * Each track kind is optional: a null video, audio or timedText stays null, and any other value
 * goes through its current-info mapper.
 */
internal fun MediaXMediaCurrentInfo.toDmp() =
    MediaCurrentInfo(
        video = video?.toDmp(),
        audio = audio?.toDmp(),
        timedText = timedText?.toDmp()
    )

/**
 * This is the inverse of MediaPreferencesInfo.toMediaX; bandwidthLimit comes back through
 * MediaXBandwidthLimit.toDmp, so its maxResolution is rebuilt from the resolution tier.
 */
internal fun MediaXMediaPreferencesInfo.toDmp() =
    MediaPreferencesInfo(
        video = video.toDmp(),
        audio = audio.toDmp(),
        timedText = timedText.toDmp(),
        bandwidthLimit = bandwidthLimit.toDmp()
    )

/**
 * Copies startPosition and watermark as they are.
 */
internal fun MediaXNielsenId3FrameInfo.toDmp() =
    NielsenId3FrameInfo(
        startPosition = startPosition,
        watermark = watermark
    )

/**
 * Vendors map element by element and podPosition goes through MediaXPodPosition.toDmp; durationMs
 * is copied.
 */
internal fun MediaXOpenMeasurementAsset.toDmp() =
    OpenMeasurementAsset(
        vendors = vendors.map { it.toDmp() },
        podPosition = podPosition.toDmp(),
        durationMs = durationMs
    )

/**
 * The three vendor fields are copied as plain values.
 */
internal fun MediaXOpenMeasurementVendor.toDmp() =
    OpenMeasurementVendor(
        vendorKey = vendorKey,
        javascriptResource = javascriptResource,
        verificationParameters = verificationParameters
    )

/**
 * The three service states map name for name.
 */
internal fun MediaXPlaybackServiceState.toDmp(): PlaybackServiceState =
    when (this) {
        MediaXPlaybackServiceState.Uninitialized -> PlaybackServiceState.Uninitialized
        MediaXPlaybackServiceState.Initialized -> PlaybackServiceState.Initialized
        MediaXPlaybackServiceState.Failed -> PlaybackServiceState.Failed
    }

/**
 * All eleven session states map one to one, so each MediaX lifecycle step reaches DMP under the
 * same name.
 */
internal fun MediaXPlaybackSessionState.toDmp(): PlaybackSessionState =
    when (this) {
        MediaXPlaybackSessionState.Created -> PlaybackSessionState.Created
        MediaXPlaybackSessionState.Preparing -> PlaybackSessionState.Preparing
        MediaXPlaybackSessionState.Prepared -> PlaybackSessionState.Prepared
        MediaXPlaybackSessionState.Starting -> PlaybackSessionState.Starting
        MediaXPlaybackSessionState.Playing -> PlaybackSessionState.Playing
        MediaXPlaybackSessionState.Paused -> PlaybackSessionState.Paused
        MediaXPlaybackSessionState.Rebuffering -> PlaybackSessionState.Rebuffering
        MediaXPlaybackSessionState.Seeking -> PlaybackSessionState.Seeking
        MediaXPlaybackSessionState.Complete -> PlaybackSessionState.Complete
        MediaXPlaybackSessionState.Released -> PlaybackSessionState.Released
        MediaXPlaybackSessionState.Error -> PlaybackSessionState.Error
    }

/**
 * Builds Position from originPdt and seekableRangeEnd only.
 */
internal fun MediaXPosition.toDmp() =
    Position(
        originPdt = originPdt,
        seekableRangeEnd = seekableRangeEnd
    )

/**
 * expectedSeekResult is always mapped; expectedBreak is mapped only when non-null and stays null
 * otherwise.
 */
internal fun MediaXScrubResultInfo.toDmp() =
    ScrubResultInfo(
        expectedSeekResult = expectedSeekResult.toDmp(),
        expectedBreak = expectedBreak?.toDmp()
    )

/**
 * Applied, Deferred and Blocked map name for name.
 */
internal fun MediaXSeekResult.toDmp(): SeekResult =
    when (this) {
        MediaXSeekResult.Applied -> SeekResult.Applied
        MediaXSeekResult.Deferred -> SeekResult.Deferred
        MediaXSeekResult.Blocked -> SeekResult.Blocked
    }

/**
 * All eleven text track fields are copied without conversion.
 */
internal fun MediaXTextTrack.toDmp() =
    TextTrack(
        id = id,
        uri = uri,
        name = name,
        language = language,
        isDefault = isDefault,
        autoSelect = autoSelect,
        isForced = isForced,
        characteristics = characteristics,
        isVisible = isVisible,
        isCc = isCc,
        isSdh = isSdh
    )

/**
 * Maps each language entry in order; an empty list stays empty.
 */
internal fun MediaXTimedTextAvailabilityInfo.toDmp() =
    TimedTextAvailabilityInfo(
        languages = languages.map { it.toDmp() }
    )

/**
 * name, language and the music-and-sound flag are copied.
 */
internal fun MediaXTimedTextCurrentInfo.toDmp() =
    TimedTextCurrentInfo(
        name = name,
        language = language,
        describesMusicAndSound = describesMusicAndSound
    )

/**
 * The per-language fields, selected included, are copied.
 */
internal fun MediaXTimedTextLanguageInfo.toDmp() =
    TimedTextLanguageInfo(
        name = name,
        language = language,
        selected = selected,
        hasDescribesMusicAndSound = hasDescribesMusicAndSound
    )

/**
 * Mirrors TimedTextPreferencesInfo.toMediaX field for field.
 */
internal fun MediaXTimedTextPreferencesInfo.toDmp() =
    TimedTextPreferencesInfo(
        enabled = enabled,
        renditionName = renditionName,
        languagePriorityList = languagePriorityList,
        preferDescribesMusicAndSound = preferDescribesMusicAndSound
    )

/**
 * recordingOffsetPositionMs and sessionStartMs are always null from this mapper, not taken from
 * the source. The remaining fields pass through unchanged.
 */
internal fun MediaXTimelineInfo.toDmp() =
    TimelineInfo(
        type = type.toDmp(),
        playheadPosition = playheadPosition,
        zeroPositionProgramDateTime = zeroPositionProgramDateTime,
        windowPosition = windowPosition,
        duration = duration,
        hasEnd = hasEnd,
        playheadIsLive = playheadIsLive,
        recordingOffsetPositionMs = null,
        sessionStartMs = null
    )

/**
 * Unknown maps to Unknown, so an unrecognised MediaX timeline type still yields a TimelineType.
 */
internal fun MediaXTimelineType.toDmp(): TimelineType =
    when (this) {
        MediaXTimelineType.Vod -> TimelineType.Vod
        MediaXTimelineType.LiveComplete -> TimelineType.LiveComplete
        MediaXTimelineType.LiveSlide -> TimelineType.LiveSlide
        MediaXTimelineType.Unknown -> TimelineType.Unknown
    }

/**
 * url and tracking are copied.
 */
internal fun MediaXUrlInfo.toDmp() =
    UrlInfo(
        url = url,
        tracking = tracking
    )

/**
 * Formats map element by element in order.
 */
internal fun MediaXVideoAvailabilityInfo.toDmp() =
    VideoAvailabilityInfo(
        formats = formats.map { it.toDmp() }
    )

/**
 * activeAspectRatio is always null from this mapper, whatever the source holds.
 */
internal fun MediaXVideoCurrentInfo.toDmp() =
    VideoCurrentInfo(
        format = format.toDmp(),
        activeAspectRatio = null
    )

/**
 * This is the inverse of VideoFormat.toMediaX: all eleven formats map back to the same name, so
 * video formats survive a round trip.
 */
internal fun MediaXVideoFormat.toDmp(): VideoFormat =
    when (this) {
        MediaXVideoFormat.Av1Hdr10 -> VideoFormat.Av1Hdr10
        MediaXVideoFormat.Av1Sdr -> VideoFormat.Av1Sdr
        MediaXVideoFormat.HevcDolbyVision20 -> VideoFormat.HevcDolbyVision20
        MediaXVideoFormat.HevcDolbyVision8 -> VideoFormat.HevcDolbyVision8
        MediaXVideoFormat.HevcDolbyVision5 -> VideoFormat.HevcDolbyVision5
        MediaXVideoFormat.HevcHdr10Plus -> VideoFormat.HevcHdr10Plus
        MediaXVideoFormat.HevcHdr10 -> VideoFormat.HevcHdr10
        MediaXVideoFormat.HevcSdr -> VideoFormat.HevcSdr
        MediaXVideoFormat.AvcSdr -> VideoFormat.AvcSdr
        MediaXVideoFormat.Vp9 -> VideoFormat.Vp9
        MediaXVideoFormat.Unknown -> VideoFormat.Unknown
    }

/**
 * Maps the priority list element by element, keeping its order.
 */
internal fun MediaXVideoPreferencesInfo.toDmp() =
    VideoPreferencesInfo(
        formatPriorityList = formatPriorityList.map { it.toDmp() }
    )

/**
 * The five resolution tiers map back name for name; MediaXBandwidthLimit.toDmp uses this to
 * rebuild pixel limits.
 */
internal fun MediaXVideoResolution.toDmp(): VideoResolution =
    when (this) {
        MediaXVideoResolution.Uhd2 -> VideoResolution.Uhd2
        MediaXVideoResolution.Uhd -> VideoResolution.Uhd
        MediaXVideoResolution.Fhd -> VideoResolution.Fhd
        MediaXVideoResolution.Hd -> VideoResolution.Hd
        MediaXVideoResolution.Sd -> VideoResolution.Sd
    }
