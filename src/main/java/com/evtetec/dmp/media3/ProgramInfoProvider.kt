/*
 * Builds the list of programs for the current timeline, preferring program-boundary data and
 * falling back to the media item's payload. One timeline snapshot is fetched per call and passed
 * to every source.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.pbo.payload
import com.evtetec.dmp.internal.pbo.programInfo
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker
import javax.inject.Provider

class ProgramInfoProvider(
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val programBoundaryRightsCheckerProvider: Provider<ProgramBoundaryRightsChecker?>,
    private val liveEventAiringUpdateChecker: LiveEventAiringUpdateChecker,
    private val mediaItemPayloadProvider: Provider<MediaItemPayload?>,
) {
    fun getPrograms(): List<ProgramInfo> {
        val timelineInfo = timelineInfoProvider.get()
        // The airing checker's programs are appended only when a rights checker is present;
        // without one, this value is null and the airing checker is never consulted.
        val pbProgramInfo = programBoundaryRightsCheckerProvider.get()
            ?.getPrograms(timelineInfo)
            ?.plus(liveEventAiringUpdateChecker.getPrograms(timelineInfo))
        if (pbProgramInfo != null && pbProgramInfo.isNotEmpty()) {
            return pbProgramInfo
        }
        // The fallback yields at most one program, and an empty list when the payload or its
        // program info is missing.
        return mediaItemPayloadProvider
            .get()
            ?.sdkMediaItem
            ?.payload()
            ?.programInfo(timelineInfo)
            ?.let { listOf(it) }
            ?: emptyList()
    }
}
