package com.evtetec.media.player.mediasession

import android.Manifest
import android.app.Application
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DefaultContentIntentProvider
import unnamed.EventListener2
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
        var players: (String, String, Map<String, *>) -> Single<out MediaPlayer2> = { _, _, _ -> Single.never() }
        val holder = PlayerHolder()

        override fun androidInjector() = AndroidInjector<Any> { service ->
            service as MediaPlaybackService
            MediaPlaybackService_MembersInjector.injectController(service, object : LifecycleCallback {
                override fun onStart() {}
                override fun onStop() {}
            })
            MediaPlaybackService_MembersInjector.injectPlayerConfig(service, DefaultContentIntentProvider(this))
            MediaPlaybackService_MembersInjector.injectSessionHelper(service, MediaPlayerFactory { id, type, params -> players(id, type, params) })
            MediaPlaybackService_MembersInjector.injectAudioFocus(service, holder)
            MediaPlaybackService_MembersInjector.injectNotifier(service, object : MediaRepository2 {
                override fun getMedia(id: String, type: String) =
                    Single.just(Media2(id, MediaMetadata2("Morning briefing", "Episode 12", null)))
            })
            MediaPlaybackService_MembersInjector.injectRouter(service, NotificationPermissionChecker(this))
        }
    }

    /** A player that is prepared at once and reports the states it is driven into. */
    class ClipPlayer : MediaPlayer2 {
        val states = BehaviorSubject.createDefault(PlaybackState3.UNKNOWN)
        var preparedAt = -1
        override val playbackState get() = states.value!!
        override val isPlaying get() = playbackState == PlaybackState3.PLAYING
        override fun prepare(initialPosition: Int): Single<MediaPlayer2> {
            preparedAt = initialPosition
            states.onNext(PlaybackState3.READY)
            return Single.just(this)
        }
        override fun start() = states.onNext(PlaybackState3.PLAYING)
        override fun pause() = states.onNext(PlaybackState3.PAUSED)
        override fun seekTo(position: Int) {}
        override fun stop() = states.onNext(PlaybackState3.UNKNOWN)
        override fun release() {}
        override fun getCurrentPosition() = maxOf(preparedAt, 0).toLong()
        override fun getDuration() = 1_800_000
        override fun observeState(): Observable<PlaybackState3> = states
        override fun observePlayerEvents(): Observable<*> = Observable.never<Any>()
        override fun observeErrors(): Observable<Throwable> = Observable.never()
        override fun setEventListener(listener: EventListener2?) {}
    }

    private val app get() = org.robolectric.RuntimeEnvironment.getApplication() as App

    @Before
    fun synchronousSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun playFromMediaIdLoadsTheItemStartsItAndGoesForeground() {
        val player = ClipPlayer()
        app.players = { id, type, _ -> if (id == "episode-12" && type == "podcast") Single.just(player) else Single.never() }
        val controller = Robolectric.buildService(MediaPlaybackService::class.java).create()
        val service = controller.get()

        service.mediaSessionCallback.onPlayFromMediaId(
            "episode-12",
            bundleOf("argument_media_type" to "podcast", "argument_media_start_position" to 65_000),
        )

        assertEquals(65_000, player.preparedAt)
        assertEquals(PlaybackState3.PLAYING, player.playbackState)
        assertSame(service.playbackController, app.holder.player)
        assertEquals("episode-12", app.holder.mediaId)
        val session = service.mediaSession.controller
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState.state)
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The session's own controls reach the player that was loaded; pausing leaves foreground.
        service.mediaSessionCallback.onPause()
        assertEquals(PlaybackState3.PAUSED, player.playbackState)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState.state)
        assertTrue(shadowOf(service).isForegroundStopped)

        service.mediaSessionCallback.onStop()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aPlayerThatFailsToLoadPutsTheSessionInErrorAndStopsTheService() {
        val failure = IllegalStateException("no stream")
        app.players = { _, _, _ -> Single.error(failure) }
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()

        service.mediaSessionCallback.onPlayFromMediaId("episode-12", bundleOf("argument_media_type" to "podcast"))

        assertSame(failure, app.holder.error)
        assertEquals(PlaybackStateCompat.STATE_ERROR, service.mediaSession.controller.playbackState.state)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
