package com.evtetec.media.audio.fullscreen

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.activity.home.HomeActivity
import com.evtetec.media.player.mediasession.MediaPlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A podcast episode's link on the home screen, as the app injects both screens: the fullscreen
 * audio player opens on the episode, starts, and connects to the background audio service (bound
 * for real, so the service is made and injected too). Robolectric's media controller does not
 * carry the play request on to the service's session.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenAudioPlayerActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun clearRealServices() {
        System.clearProperty("robolectric.bindRealServices")
    }

    @Test
    fun aPodcastEpisodesLinkOpensThePlayerWhichStartsOnTheEpisode() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(app, HomeActivity::class.java).setData(Uri.parse("newsapp://podcast-episode/ep-1234"))
        val player = ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            var started: Intent? = null
            home.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(FullscreenAudioPlayerActivity::class.java.name, player.component?.className)
        assertEquals("ep-1234", player.getStringExtra("argument_media_id"))
        assertEquals("podcast", player.getStringExtra("argument_media_type"))

        ActivityScenario.launch<FullscreenAudioPlayerActivity>(player).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            assertEquals(Lifecycle.State.RESUMED, scenario.state)
            compose.onNodeWithTag("AUDIO_PLAYER_LOADING").assertExists()
            assertEquals(MediaPlaybackService::class.java.name, shadowOf(app).allStartedServices.single().component?.className)
        }
    }
}
