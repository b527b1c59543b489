/*
 * Creates MediaPlaybackService under Robolectric through a test App that injects every member by
 * hand. The factory injected with injectSessionHelper forwards to App.players, and
 * injectAudioFocus is given the PlayerHolder the tests read from. The tests call the media session
 * callback directly, then check the loaded player, the holder, the session's playback state and
 * the service's foreground and stop state. The Rx IO and main-thread schedulers are trampolined
 * before each test and reset after it. The first test plays a real WAV clip through ExoPlayer and
 * polls with awaitUntil. The second fails the load with a Single.error and checks the result
 * straight away.
 */
package com.evtetec.media.player.mediasession

import android.Manifest
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import androidx.media3.datasource.DefaultDataSource
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import unnamed.AdsMediaPlayer
import unnamed.AudioFocusManager2
import unnamed.AudioFocusMode
import unnamed.DefaultContentIntentProvider
import unnamed.DefaultId3FrameSource
import unnamed.ImaPlayer
import unnamed.LayoutMode2
import unnamed.Lifecycle2
import unnamed.MediaRequest
import unnamed.PlaybackMetadata
import unnamed.PlaybackState5
import unnamed.PlaybackType
import unnamed.PlayerApi
import unnamed.LifecycleCallback
import unnamed.Media2
import unnamed.MediaMetadata2
import unnamed.MediaPlaybackService_MembersInjector
import unnamed.MediaPlayer2
import unnamed.MediaPlayerFactory
import unnamed.MediaRepository2
import unnamed.NotificationPermissionChecker
import unnamed.PlaybackState3
import unnamed.PlayerHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = MediaPlaybackServiceTest.App::class)
class MediaPlaybackServiceTest {

    /** Injects the service the way the app's component does, with the player source below. */
    class App : Application(), HasAndroidInjector {
        /**
         * The default never emits, so a load that no test has set up stays pending. Tests replace
         * it before creating the service.
         */
        var players: (String, String, Map<String, *>) -> Single<out MediaPlayer2> = { _, _, _ -> Single.never() }
        /**
         * Tests read the loaded player, its media id and any load error from this holder.
         */
        val holder = PlayerHolder()

        /**
         * The injected object is cast to MediaPlaybackService, so injecting any other type throws
         * ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { service ->
            service as MediaPlaybackService
            MediaPlaybackService_MembersInjector.injectController(service, object : LifecycleCallback {
                override fun onStart() {}
                override fun onStop() {}
            })
            MediaPlaybackService_MembersInjector.injectPlayerConfig(service, DefaultContentIntentProvider(this))
            // The lambda reads players on each call, so a source assigned after the App was built
            // still takes effect.
            MediaPlaybackService_MembersInjector.injectSessionHelper(service, MediaPlayerFactory { id, type, params -> players(id, type, params) })
            MediaPlaybackService_MembersInjector.injectAudioFocus(service, holder)
            MediaPlaybackService_MembersInjector.injectNotifier(service, object : MediaRepository2 {
                override fun getMedia(id: String, type: String) =
                    Single.just(Media2(id, MediaMetadata2("Morning briefing", "Episode 12", null)))
            })
            MediaPlaybackService_MembersInjector.injectRouter(service, NotificationPermissionChecker(this))
        }
    }

    @get:Rule
    val folder = TemporaryFolder()

    /** The app's player over ExoPlayer, for a local mono 16-bit PCM WAV clip (silence) of 200 seconds (Robolectric's audio track takes it faster than real time, so a short one can end before a loaded machine checks it). */
    private fun clipPlayer(context: Context): MediaPlayer2 {
        // Length of the sample data in bytes. At 8,000 samples per second, 1 channel and 2 bytes
        // per sample, that is 16,000 bytes per second, and 3,200,000 / 16,000 = 200 seconds.
        val data = 3_200_000
        val clip = folder.newFile("clip.wav").apply {
            // A WAV header is 44 bytes, and its integer fields are little-endian.
            writeBytes(ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
                // The RIFF size counts everything after its own 8 bytes: (44 + data) − 8 = 36 +
                // data.
                put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
                // The fmt chunk is 16 bytes long, with format 1 (PCM), 1 channel, a rate of 8,000
                // and a byte rate of 16,000 (8,000 × 1 × 2).
                put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8_000); putInt(16_000)
                // Block align is 2 bytes (1 channel × 2 bytes), and each sample is 16 bits.
                putShort(2); putShort(16)
                // The sample bytes are never written, so they keep the zeros from allocate, which
                // play as silence.
                put("data".toByteArray()); putInt(data)
            }.array())
        }
        // The media id "episode-12" in the request matches the id the test asks the session to
        // play.
        return AdsMediaPlayer(
            PlaybackMetadata(MediaRequest(clip.toURI().toString(), PlayerApi.StreamType.PROGRESSIVE, mediaId = "episode-12"), LayoutMode2.ALL),
            ImaPlayer(context, DefaultId3FrameSource(), DefaultDataSource.Factory(context)),
            emptyList(), null, null, null, PlaybackState5(PlaybackType.ON_DEMAND, 200_000), AudioFocusMode.AUDIO_FOCUS_ALWAYS,
            AudioFocusManager2(context.getSystemService(AudioManager::class.java)!!, AudioManager.STREAM_MUSIC), "episode-12",
            object : Lifecycle2 {
                // Both lifecycle calls do nothing here.
                override fun attach(player: MediaPlayer2) {}
                override fun release() {}
            },
        )
    }

    /**
     * Polls for up to 30 seconds of wall time. Each pass advances the main looper by 10 ms and
     * sleeps 10 ms so the player's own threads can progress. On timeout it returns without
     * failing, so the assertions after it report what went wrong.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private val app get() = org.robolectric.RuntimeEnvironment.getApplication() as App

    @Before
    fun synchronousSchedulers() {
        // Makes IO and main-thread Rx work run on the calling thread. The @After method resets
        // both so no other test inherits the change.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Grants the notification permission on the application, which the injected
        // NotificationPermissionChecker is built with.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun playFromMediaIdLoadsTheItemStartsItAndGoesForeground() {
        val player = clipPlayer(app)
        // Only the pair "episode-12" and "podcast" yields the clip player. Any other pair never
        // emits, so the load would hang and awaitUntil would time out.
        app.players = { id, type, _ -> if (id == "episode-12" && type == "podcast") Single.just(player) else Single.never() }
        // create() runs the service's onCreate, which is where the App injects its members.
        val controller = Robolectric.buildService(MediaPlaybackService::class.java).create()
        val service = controller.get()

        // The type "podcast" in the extras is what makes the players lambda return the clip
        // player.
        service.mediaSessionCallback.onPlayFromMediaId(
            "episode-12",
            bundleOf("argument_media_type" to "podcast", "argument_media_start_position" to 500),
        )
        // Waits until the holder has a player and the clip is actually playing, not just until the
        // load finishes.
        awaitUntil { app.holder.player != null && player.getPlaybackState() == PlaybackState3.PLAYING }

        assertEquals(PlaybackState3.PLAYING, player.getPlaybackState())
        // The holder must hold the service's own playbackController instance, not another wrapper.
        assertSame(service.playbackController, app.holder.player)
        assertEquals("episode-12", app.holder.mediaId)
        val session = service.mediaSession.controller
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
        // A foreground notification must have been posted while the clip plays.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The session's own controls reach the player that was loaded; pausing leaves foreground.
        service.mediaSessionCallback.onPause()
        // Pausing goes through the session callback to the loaded player, and it must also leave
        // foreground.
        awaitUntil { player.getPlaybackState() == PlaybackState3.PAUSED }
        assertEquals(PlaybackState3.PAUSED, player.getPlaybackState())
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        assertTrue(shadowOf(service).isForegroundStopped)

        // Stop makes the service stop itself, which Robolectric records on the shadow.
        service.mediaSessionCallback.onStop()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aPlayerThatFailsToLoadPutsTheSessionInErrorAndStopsTheService() {
        val failure = IllegalStateException("no stream")
        // The trampolined schedulers deliver this error synchronously, so the checks below need no
        // waiting.
        app.players = { _, _, _ -> Single.error(failure) }
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()

        service.mediaSessionCallback.onPlayFromMediaId("episode-12", bundleOf("argument_media_type" to "podcast"))

        // The holder must keep the exact exception instance from the failed load.
        assertSame(failure, app.holder.error)
        assertEquals(PlaybackStateCompat.STATE_ERROR, service.mediaSession.controller.playbackState.state)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
