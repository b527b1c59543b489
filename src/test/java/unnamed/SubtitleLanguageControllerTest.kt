/*
 * Drives SubtitleLanguageController against hand-made PlaybackSession and data source proxies.
 * Session events go through a shared flow, and setMediaPreferences stores its argument into the
 * preferences field, which getMediaPreferences reads back. The test checks the caption language
 * that is picked, that prepared is reported once, and what turning captions off writes.
 */
package unnamed

import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioCurrentInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaCurrentInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.VideoAvailabilityInfo
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubtitleLanguageControllerTest {

    /**
     * The extra buffer lets tryEmit hand events to a collector that is slow to take them without
     * the emit failing.
     */
    private val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 8)
    /**
     * Written by the session proxy's setMediaPreferences and read back by the data source's
     * getMediaPreferences, so the test sees what the controller last set.
     */
    private var preferences = MediaPreferencesInfo()

    /**
     * A dynamic proxy answering by method name: the session is playing, the current audio is
     * Spanish ("es"), and the only timed-text track is "es". Every other method returns null.
     */
    private val dataSource = Proxy.newProxyInstance(
        PlaybackSessionDataSource::class.java.classLoader, arrayOf(PlaybackSessionDataSource::class.java),
    ) { _, method, _ ->
        when (method.name) {
            "getSessionState" -> PlaybackSessionState.Playing
            "getMediaPreferences" -> preferences
            "getMediaCurrent" -> MediaCurrentInfo(null, AudioCurrentInfo("Español", "es", false, false, AudioFormat.AacStereo), null)
            "getMediaAvailability" -> MediaAvailabilityInfo(
                VideoAvailabilityInfo(emptyList()),
                AudioAvailabilityInfo(emptyList(), emptyList()),
                TimedTextAvailabilityInfo(listOf(TimedTextLanguageInfo("Español CC", "es", false, true))),
                null,
            )
            else -> null
        }
    } as PlaybackSessionDataSource

    /**
     * Hands out the data source and the events flow, and records preferences; every other method
     * returns null.
     */
    private val session = Proxy.newProxyInstance(
        PlaybackSession::class.java.classLoader, arrayOf(PlaybackSession::class.java),
    ) { _, method, args ->
        when (method.name) {
            "getDataSource" -> dataSource
            "events" -> events
            "setMediaPreferences" -> { preferences = args!![0] as MediaPreferencesInfo; null }
            else -> null
        }
    } as PlaybackSession

    @Test
    fun playingSessionTakesTheAudioLanguageForCaptionsUntilTurnedOff() {
        val context = RuntimeEnvironment.getApplication()
        // Captions are stored as on with "fr" before the controller is built, to show that the
        // current audio language beats this stored one too.
        CaptionPreferences(context).setCaptions(true, "fr")
        // The trampoline schedulers run subscriptions and observations on the calling thread, so
        // each emit below takes effect before the next line. "en" and "de" are further candidates
        // that lose to the audio's "es".
        val handler: CaptionsHandler = SubtitleLanguageController(
            context, session, language = "en", preferredLanguage = "de",
            observeScheduler = Schedulers.trampoline(), subscribeScheduler = Schedulers.trampoline(),
        )
        // Subscribed before initialize so that no emission is missed.
        val prepared = handler.preparedEvents().test()
        val changes = handler.enabledChanges().test()
        handler.initialize()

        // Playing is sent twice, yet prepared is still counted only once.
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        // The current audio language wins over the preferred and fallback ones; prepared is told once.
        assertEquals(TimedTextPreferencesInfo(true, null, listOf("es"), true), preferences.timedText)
        prepared.assertValueCount(1)

        // Turning captions off resets timed text to the default preferences and stores captions as
        // disabled. It also adds false after the earlier true to enabledChanges.
        handler.setEnabled(false)
        assertEquals(TimedTextPreferencesInfo(), preferences.timedText)
        assertEquals(false, CaptionPreferences(context).isCaptionsEnabled)
        changes.assertValues(true, false)
        handler.release()
    }
}
