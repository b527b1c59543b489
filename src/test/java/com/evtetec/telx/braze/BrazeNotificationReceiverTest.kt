/*
 * Sends Braze-style push intents straight into the receiver's onReceive, then inspects the shadow
 * NotificationManager and the received events recorded from the app's event bus. Each payload is a
 * JSON string under "data" in the "extra" bundle, with the campaign id under "cid". Notifications
 * are looked up with the payload id as tag and that id's hashCode as number. Tests cover a first
 * show, a quiet replace, removal on endActivity, payloads that show nothing, and a denied
 * permission.
 */
package com.evtetec.telx.braze

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BusRecorder
import unnamed.NotificationReceivedEvent
import com.evtetec.abcnews.application.NewsApplication

@RunWith(RobolectricTestRunner::class)
class BrazeNotificationReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The received-push events that reach the app's telemetry bus. */
    private val received = BusRecorder(app.appComponent.eventBus, NotificationReceivedEvent::class.java)

    private fun push(data: String) = Intent("com.braze.push.intent.NOTIFICATION_RECEIVED")
        .putExtra("cid", "campaign-1")
        .putExtra("extra", Bundle().apply { putString("data", data) })

    /**
     * One Senate result with two candidates; only Smith has showCheck, which the expected text
     * renders as a check mark before the name.
     */
    private val keyRaces = """{"id":"race-night","content":{"type":"keyRaces","title":"Key races","results":[
        {"title":"Ohio","subtitle":"Senate","details":[
        {"leadingText":"Smith","showCheck":true,"checkStyle":"D","trailingParagraphs":[{"text":"51%"}]},
        {"leadingText":"Jones","checkStyle":"R","trailingParagraphs":[{"text":"47%"}]}]}]}}"""

    @Test
    fun aReceivedPushIsShownOnTheLiveChannelAndSentToTheCourier() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        BrazeNotificationReceiver().onReceive(app, push(keyRaces))

        val shown = manager.getNotification("race-night", "race-night".hashCode())
        assertEquals("Key races", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        // The text is the result title, a colon, then each candidate's name and first trailing
        // paragraph, comma-separated.
        assertEquals("Ohio: \u2713 Smith 51%, Jones 47%", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // A called race alerts on the high-importance channel.
        assertEquals("channel_id_election_high_importance", shown.channelId)
        // The cid extra reaches the event as its campaign id.
        assertEquals("campaign-1", received.take(1).single().data.campaignId)
    }

    @Test
    fun anUpdateWithTheSameCallsReplacesTheNotificationQuietly() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val receiver = BrazeNotificationReceiver()
        receiver.onReceive(app, push(keyRaces))

        // Only Smith's share changes; the call stays the same.
        receiver.onReceive(app, push(keyRaces.replace("51%", "52%")))

        val shown = manager.getNotification("race-night", "race-night".hashCode())
        // The same tag and number replace the first notification, now on the default-importance
        // channel, so only one remains.
        assertEquals("channel_id_election_default_importance", shown.channelId)
        assertEquals("Ohio: \u2713 Smith 52%, Jones 47%", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(1, manager.size())
    }

    @Test
    fun anEndedActivityTakesItsNotificationAway() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val receiver = BrazeNotificationReceiver()
        receiver.onReceive(app, push(keyRaces))

        receiver.onReceive(app, push("""{"id":"race-night","endActivity":true}"""))

        // The earlier notification under that id is gone.
        assertEquals(0, manager.size())
    }

    @Test
    fun aPayloadThatDoesNotReadShowsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val receiver = BrazeNotificationReceiver()

        // The first payload has no id; the second's content type is poll, not keyRaces.
        receiver.onReceive(app, push("""{"content":{"type":"keyRaces"}}"""))
        receiver.onReceive(app, push("""{"id":"poll","content":{"type":"poll","title":"Polls"}}"""))

        assertEquals(0, manager.size())
        // Neither payload was shown, yet both pushes still produce events.
        assertEquals(2, received.take(2).size)
    }

    @Test
    fun withoutThePermissionNothingIsShownButTheEventIsSent() {
        // The denial is applied before the push, so the receiver runs without notification
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        BrazeNotificationReceiver().onReceive(app, push(keyRaces))

        assertEquals(0, manager.size())
        assertEquals(1, received.take(1).size)
    }
}
