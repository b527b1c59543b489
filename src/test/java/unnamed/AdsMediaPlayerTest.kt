/*
 * Drives a real AdsMediaPlayer over ImaPlayer with a generated local WAV file. It checks loading
 * at a position, play and pause, and how audio focus changes pause, resume, duck or block
 * playback. The listener records the callbacks that matter as short strings in heard, and
 * observeVolume records volume pairs, so each test compares an exact sequence. Every test first
 * waits for loadAt to emit, then acts on the player and on the focus listener from the shadow
 * AudioManager's last request.
 */
package unnamed

import android.media.AudioManager
import android.os.Looper
import androidx.media3.datasource.DefaultDataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsMediaPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The focus manager is given this same AudioManager, so its shadow sees every focus request
     * the player makes.
     */
    private val audioManager = context.getSystemService(AudioManager::class.java)!!
    private val heard = mutableListOf<String>()

    /** Hears what the player tells its listeners (the listener's names are the tree's). */
    private val listener = object : PlaybackListener {
        override fun start(i: Int, z: Boolean, z2: Boolean) { heard += "started" }
        override fun onResume(i: Int) { heard += "paused" }
        override fun onFatalError(exception: Exception, str: String, errorDetails: String, str2: String, z: Boolean) { heard += "error $str2" }
        override fun onPause(i: Int) {}
        override fun onSeek(i: Int) {}
        override fun onRequest(i: Int, stallingState: StallingState, progressSnapshot: ProgressSnapshot) {}
        override fun onResponse(i: Int, adBreakData: AdBreakData) {}
        override fun onRetry(i: Int, adBreakData: AdBreakData) {}
        override fun onSkip(i: Int) {}
        override fun onStop(i: Int) {}
    }

    /**
     * Built with an on-demand playback state of 2,000, AUDIO_FOCUS_ALWAYS and a focus manager on
     * the music stream; the duration read later is 2,000 ms.
     */
    private val player = AdsMediaPlayer(
        PlaybackMetadata(MediaRequest(clip().toURI().toString(), PlayerApi.StreamType.PROGRESSIVE, mediaId = "episode-12"), LayoutMode2.ALL),
        ImaPlayer(context, DefaultId3FrameSource(), DefaultDataSource.Factory(context)),
        listOf(listener), null, null, null,
        PlaybackState5(PlaybackType.ON_DEMAND, 2_000),
        AudioFocusMode.AUDIO_FOCUS_ALWAYS,
        AudioFocusManager2(audioManager, AudioManager.STREAM_MUSIC),
        "episode-12",
        object : Lifecycle2 {
            override fun attach(player: MediaPlayer2) {}
            override fun release() {}
        },
    )

    /**
     * Runs after each test to free the player the test used.
     */
    @After
    fun release() = player.release()

    /** A local mono 16-bit PCM WAV clip (silence) of two seconds. */
    private fun clip(): File {
        // 32,000 data bytes at 8,000 samples per second, one channel and 2 bytes per sample, which
        // is 16,000 bytes per second, make 2 seconds.
        val data = 32_000
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size leaves out the 8 bytes of RIFF id and size, so it is the remaining 36
            // header bytes plus the data.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            // Format chunk: 16 bytes long, PCM format 1, one channel, 8,000 Hz and 16,000 bytes
            // per second, followed by block align 2 and 16 bits per sample.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8_000); putInt(16_000)
            putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data)
        }.array()
        // The player field calls clip() while the test instance is constructed, before the
        // TemporaryFolder rule has run, so the folder is created here.
        folder.create()
        return folder.newFile("clip.wav").apply { writeBytes(bytes) }
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // Polls for up to 10 seconds, advancing the Robolectric main looper and sleeping so work
        // on other threads can finish. It returns on timeout without failing, which leaves the
        // next assertion to fail.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsAClipAtAPositionPlaysAndPausesIt() {
        var loaded: MediaPlayer2? = null
        // loadAt emits the player itself once it is loaded, and an error is turned into an
        // AssertionError.
        player.loadAt(500).subscribe({ loaded = it }, { throw AssertionError(it) })
        awaitUntil { loaded != null }
        assertEquals(player, loaded)
        assertEquals(500, player.currentPosition())
        assertEquals(2_000, player.duration)

        player.start()
        assertTrue(player.isPlaying())
        assertEquals(PlaybackState3.PLAYING, player.getPlaybackState())

        player.pause()
        assertFalse(player.isPlaying())
        assertEquals(PlaybackState3.PAUSED, player.getPlaybackState())
        assertEquals(listOf("started", "paused"), heard)
    }

    @Test
    fun aTransientLossOfAudioFocusPausesThePlayerUntilTheFocusComesBack() {
        var loaded: MediaPlayer2? = null
        player.loadAt(0).subscribe({ loaded = it }, { throw AssertionError(it) })
        awaitUntil { loaded != null }
        player.start()
        // The focus listener that start() registered, taken from the last focus request the shadow
        // AudioManager saw.
        val focus = shadowOf(audioManager).lastAudioFocusRequest.listener

        // A transient loss stops playback, and the later gain restarts it, so the listener hears a
        // second start.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(player.isPlaying())

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(player.isPlaying())
        assertEquals(listOf("started", "paused", "started"), heard)
    }

    @Test
    fun aDuckedPlayerGetsItsFullVolumeBackWhenTheFocusComesBack() {
        var loaded: MediaPlayer2? = null
        player.loadAt(0).subscribe({ loaded = it }, { throw AssertionError(it) })
        awaitUntil { loaded != null }
        player.start()
        val volumes = mutableListOf<Pair<Float, Float>>()
        player.observeVolume().subscribe { volumes += it }
        val focus = shadowOf(audioManager).lastAudioFocusRequest.listener

        // Ducking lowers both channels to 0.2 and regaining focus restores 1.0. Nothing is emitted
        // on subscription, so only these two pairs appear.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)

        assertEquals(listOf(0.2f to 0.2f, 1f to 1f), volumes)
    }

    @Test
    fun aMutedPlayerStaysMutedWhenAskedToDuck() {
        var loaded: MediaPlayer2? = null
        player.loadAt(0).subscribe({ loaded = it }, { throw AssertionError(it) })
        awaitUntil { loaded != null }
        player.start()
        val volumes = mutableListOf<Pair<Float, Float>>()
        player.observeVolume().subscribe { volumes += it }
        // This emits 0 to 0 and is the only volume recorded, so neither ducking nor the regained
        // focus changes a muted player's volume.
        player.setVolume(0f, 0f)
        val focus = shadowOf(audioManager).lastAudioFocusRequest.listener

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)

        assertEquals(listOf(0f to 0f), volumes)
    }

    @Test
    fun aStartWithoutAudioFocusReportsAFailureAndDoesNotPlay() {
        var loaded: MediaPlayer2? = null
        player.loadAt(0).subscribe({ loaded = it }, { throw AssertionError(it) })
        awaitUntil { loaded != null }
        // The shadow AudioManager refuses the next focus request.
        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)

        player.start()
        // Advances the main looper by 300 ms so any posted callback or error report runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertFalse(player.isPlaying())
        assertEquals(1, heard.size)
        // The only callback heard is the fatal error, whose last string ends in -10000, and no
        // start is reported.
        assertTrue(heard.single(), heard.single().startsWith("error ") && heard.single().endsWith("-10000"))
    }
}
