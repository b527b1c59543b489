/*
 * Drives MediaNotificationManager against Robolectric's shadow NotificationManager, using a
 * MediaSessionCompat whose playback state each test sets. The listener records each post's ongoing
 * flag and counts cancellations. Notification id 7 is passed to the manager and then used to look
 * up what was posted.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaNotificationManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shadow exposes posted notifications by id and their count.
     */
    private val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val session = MediaSessionCompat(app, "test")
    private val ongoing = mutableListOf<Boolean>()
    private var cancelled = 0
    private val listener = object : NotificationListener {
        override fun onNotificationPosted(ongoing: Boolean, notification: Notification, notificationId: Int) {
            this@MediaNotificationManagerTest.ongoing += ongoing
        }

        override fun onNotificationCancelled() {
            cancelled++
        }
    }

    /**
     * Position 0 and speed 1 are fixed; only the state and the allowed actions vary.
     */
    private fun playback(state: Int, actions: Long) = session.setPlaybackState(
        PlaybackStateCompat.Builder().setActions(actions).setState(state, 0L, 1f).build(),
    )

    /**
     * Titles of the action buttons on notification 7, in posting order.
     */
    private fun actionTitles() = shown.getNotification(7).actions.map { it.title.toString() }

    @Test
    fun theNotificationShowsTheActionsThePlaybackAllowsAndGoesOnStop() {
        // With the permission granted, the permission checker lets the manager post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = MediaNotificationManager(app, session, listener, 7, null, NotificationPermissionChecker(app))

        playback(PlaybackStateCompat.STATE_PLAYING,
            PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_FAST_FORWARD)
        notifications.refreshNotification()
        // Each allowed action becomes a button, in the order pause, play, fast forward.
        assertEquals(listOf("Pause", "Play", "Fast forward 30 seconds"), actionTitles())

        // After the first post, a paused session's notification is no longer ongoing.
        playback(PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.ACTION_PLAY)
        // Handling the action re-reads the session, now paused with only play allowed.
        notifications.onAction(PlaybackStateCompat.ACTION_PLAY.toInt())
        assertEquals(listOf("Play"), actionTitles())
        // The first post, while playing, was ongoing. The second, while paused, is not.
        assertEquals(listOf(true, false), ongoing)

        // Stop removes the notification and reports one cancellation.
        notifications.onAction(PlaybackStateCompat.ACTION_STOP.toInt())
        assertEquals(0, shown.size())
        assertEquals(1, cancelled)
    }

    @Test
    fun withoutThePermissionNothingIsPostedOrReported() {
        // Denied, so even with a playing session nothing is posted and the listener is never
        // called.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        playback(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.ACTION_PAUSE)

        MediaNotificationManager(app, session, listener, 7, null, NotificationPermissionChecker(app)).refreshNotification()

        assertEquals(0, shown.size())
        assertEquals(emptyList<Boolean>(), ongoing)
    }
}
