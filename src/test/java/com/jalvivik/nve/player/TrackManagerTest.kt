/*
 * Checks how TrackManager turns Media3 TrackSelectionParameters into calls on NativePlayer. It
 * picks an audio track by preferred language and role, pairs it with a matching asset audio track,
 * and shows a forced subtitle only in the audio language. Each test sets the track lists first,
 * then calls setTrackSelectionParameters to trigger the selection. RecordingNativePlayer turns
 * each call into a string, so each test compares the exact order of calls.
 */
package com.jalvivik.nve.player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionParameters
import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.TextTrack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackManagerTest {

    /** Records what the track manager asks of the native player. */
    private class RecordingNativePlayer : NativePlayer {
        /**
         * JUnit builds a new test instance for each test, so every test starts with an empty call
         * list and a fresh TrackManager.
         */
        val calls = mutableListOf<String>()

        override fun nSetAudioTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String) {
            calls += "audio $mainTrackId/$assetTrackId $assetContentType"
        }

        override fun nSetTextTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String) {
            calls += "text $mainTrackId/$assetTrackId $assetContentType"
        }

        override fun nSetTextTrackVisibility(isVisible: Boolean) {
            calls += "text visible $isVisible"
        }
    }

    private val native = RecordingNativePlayer()
    private val tracks = TrackManager(native)

    /**
     * Starts from the defaults that need no Context, so only the preferences each test sets change
     * the choice.
     */
    private fun params() = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT.buildUpon()

    @Test
    fun aDescribedVideoPreferencePicksTheDescriptiveTrackOfThatLanguageAndItsAssetTrack() {
        tracks.setAudioTracks(
            listOf(
                AudioTrack(id = 0, language = "en", default = true),
                AudioTrack(id = 1, language = "es"),
                AudioTrack(id = 2, language = "en", descriptiveAudio = true),
            )
        )
        tracks.setAssetAudioTracks(
            arrayOf(AudioTrack(id = 5, language = "en"), AudioTrack(id = 7, language = "en", descriptiveAudio = true))
        )
        tracks.setAssetTracksContentType("vod")

        tracks.setTrackSelectionParameters(
            params().setPreferredAudioLanguage("en").setPreferredAudioRoleFlags(C.ROLE_FLAG_DESCRIBES_VIDEO).build(),
            isNativeReadyToSetText = false,
        )

        // English with the describes-video role picks main track 2 and the descriptive English
        // asset track 7 rather than 5, and the call carries the "vod" content type.
        assertEquals(listOf("audio 2/7 vod"), native.calls)
        assertEquals(2.toByte(), tracks.getMediaXAudioTrackIndex())
    }

    @Test
    fun withoutAnExactMatchTheLanguageMatchIsTakenAndWithoutALanguageTheDefault() {
        tracks.setAudioTracks(
            listOf(AudioTrack(id = 0, language = "en"), AudioTrack(id = 3, language = "fr", default = true))
        )

        // no Spanish track at all: the default one
        tracks.setTrackSelectionParameters(params().setPreferredAudioLanguage("es").build(), false)
        // a descriptive English track is wanted, only a plain one exists: the language wins
        tracks.setTrackSelectionParameters(
            params().setPreferredAudioLanguage("en").setPreferredAudioRoleFlags(C.ROLE_FLAG_DESCRIBES_VIDEO).build(),
            false,
        )

        // Spanish is absent, so default track 3 is chosen. English with the describes-video role
        // then finds no descriptive English track and falls back to plain English track 0. No
        // asset tracks were set, so the asset id is 0.
        assertEquals(listOf("audio 3/0 ", "audio 0/0 "), native.calls)
    }

    @Test
    fun withNoPreferredSubtitleLanguageOnlyAForcedTrackInTheAudioLanguageIsShownElseTextIsHidden() {
        tracks.setTextTracks(
            listOf(TextTrack(id = 0, language = "en"), TextTrack(id = 4, language = "de", forced = true))
        )

        tracks.setTrackSelectionParameters(params().setPreferredAudioLanguage("de").build())
        tracks.setTrackSelectionParameters(params().setPreferredAudioLanguage("en").build())

        // German audio shows the forced German track 4. English audio has no forced English track,
        // so text is hidden and no text track index is left.
        assertEquals(listOf("text 4/0 ", "text visible false"), native.calls.filter { it.startsWith("text") })
        assertEquals(null, tracks.getMediaXTextTrackIndex())
    }
}
