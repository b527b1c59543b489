// Stands in for the native engine's JNI binding of a session's data source (the vendor player's
// native library is not in the tree): reads the engine-side state of a handle
// (NativeEngineSessions). Without the media there are no breaks, tracks or duration.
package com.evtetec.dmp.session

import com.evtetec.dmp.rust.MediaXAudioAvailabilityInfo
import com.evtetec.dmp.rust.MediaXBreakInfo
import com.evtetec.dmp.rust.MediaXMediaAvailabilityInfo
import com.evtetec.dmp.rust.MediaXMediaCurrentInfo
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXTimedTextAvailabilityInfo
import com.evtetec.dmp.rust.MediaXTimelineInfo
import com.evtetec.dmp.rust.MediaXTimelineType
import com.evtetec.dmp.rust.MediaXVideoAvailabilityInfo

class NativePlaybackSessionDataSource {
    fun getBreaks(nativeHandle: Long): List<MediaXBreakInfo> = emptyList()

    fun getTimeline(nativeHandle: Long): MediaXTimelineInfo =
        MediaXTimelineInfo(
            type = MediaXTimelineType.Unknown,
            playheadPosition = NativeEngineSessions[nativeHandle]?.playheadPosition ?: 0,
            zeroPositionProgramDateTime = 0,
            windowPosition = null,
            duration = null,
            hasEnd = false,
            playheadIsLive = false,
        )

    fun getMediaPreferences(nativeHandle: Long): MediaXMediaPreferencesInfo =
        NativeEngineSessions[nativeHandle]?.preferences ?: MediaXMediaPreferencesInfo()

    fun getMediaAvailability(nativeHandle: Long): MediaXMediaAvailabilityInfo =
        MediaXMediaAvailabilityInfo(
            video = MediaXVideoAvailabilityInfo(emptyList()),
            audio = MediaXAudioAvailabilityInfo(emptyList(), emptyList()),
            timedText = MediaXTimedTextAvailabilityInfo(emptyList()),
        )

    fun getMediaCurrent(nativeHandle: Long): MediaXMediaCurrentInfo = MediaXMediaCurrentInfo(null, null, null)
}
