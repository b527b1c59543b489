/*
 * Gathers the available video, audio and timed-text options plus the active aspect ratio, and
 * derives the current media selection from them.
 */
package com.evtetec.dmp

public data class MediaAvailabilityInfo(
    val video: VideoAvailabilityInfo,
    val audio: AudioAvailabilityInfo,
    val timedText: TimedTextAvailabilityInfo,
    val activeAspectRatio: Float?,
) {
    /**
     * Audio and timed text use the first language flagged selected; when none is selected, names
     * and languages become empty strings and flags become false.
     */
    public fun mediaCurrentInfo(): MediaCurrentInfo =
        MediaCurrentInfo(
            video = VideoCurrentInfo(
                format = video.formats.firstOrNull() ?: VideoFormat.Av1Sdr,
                activeAspectRatio = activeAspectRatio,
            ),
            audio = AudioCurrentInfo(
                name = audio.languages.firstOrNull { it.selected }?.name ?: "",
                language = audio.languages.firstOrNull { it.selected }?.language ?: "",
                describesVideo = audio.languages.firstOrNull { it.selected }?.hasDescribesVideo ?: false,
                dialogueEnhancement = audio.languages.firstOrNull { it.selected }?.hasDialogueEnhancement ?: false,
                format = AudioFormat.AacStereo,
            ),
            timedText = TimedTextCurrentInfo(
                name = timedText.languages.firstOrNull { it.selected }?.name ?: "",
                language = timedText.languages.firstOrNull { it.selected }?.language ?: "",
                describesMusicAndSound = timedText.languages.firstOrNull { it.selected }?.hasDescribesMusicAndSound ?: false,
            ),
        )
}
