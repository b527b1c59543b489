/*
 * Turns a NotificationData2 into an Android notification. The title and lines are flattened to
 * plain strings from the live-activity content. The inbox style lists every line, while the
 * collapsed text shows only the first. The caller passes in images already loaded, and the deep
 * link becomes an immutable activity intent bound to this app's package.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat

/**
 * Builds the notification of an election live activity on the given channel: its title, one line
 * per race or candidate, the first image (or its fallback icon) as the large icon, and its deep
 * link as the tap's intent. A notification whose content is no live activity builds none.
 */
class NotificationFactory(private val context: Context) {

    fun build(notification: NotificationData2, channelId: String, images: List<NotificationBitmap>): Notification? {
        val content = notification.content as? LiveActivityContent ?: return null
        val lines = lines(content)
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DrawableResources.notification_small_icon)
            .setContentTitle(title(content))
            .setContentText(lines.firstOrNull())
            .setStyle(style)
        largeIcon(images)?.let { builder.setLargeIcon(it) }
        notification.deeplink?.let { link ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            // The request code is the id's hash, so each notification id gets its own
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes the link when the same id is posted
            // again.
            builder.setContentIntent(
                PendingIntent.getActivity(context, notification.id.hashCode(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT),
            ).setAutoCancel(true)
        }
        return builder.build()
    }

    private fun title(content: LiveActivityContent): String = when (content) {
        is LiveActivityContent.Congressional -> content.title
        is LiveActivityContent.Presidential -> content.title
        is LiveActivityContent.KeyRaces -> content.title
    }

    private fun lines(content: LiveActivityContent): List<String> = when (content) {
        is LiveActivityContent.Congressional -> content.results.map(::raceLine) + listOfNotNull(content.bottomText)
        is LiveActivityContent.KeyRaces -> content.results.map(::raceLine) + listOfNotNull(content.bottomText)
        is LiveActivityContent.Presidential ->
            listOf(content.subtitle) + content.candidates.map(::candidateLine) + listOfNotNull(content.bottomText)
    }

    /**
     * For example, title "Senate", trailing "PA" and candidates A and B give "Senate PA: A, B"; a
     * null title or trailing is dropped along with its space.
     */
    private fun raceLine(race: RaceResult): String =
        listOfNotNull(race.title, race.trailing).joinToString(" ") + ": " +
            race.candidates.joinToString(", ", transform = ::candidateLine)

    /**
     * For example, a shown check, leading text "Smith" and paragraphs "52%" and "Winner" give "✓
     * Smith 52% Winner".
     */
    private fun candidateLine(candidate: CandidateResult): String =
        (if (candidate.showCheck) "\u2713 " else "") +
            (listOf(candidate.leadingText) + candidate.paragraphs.map { it.text }).joinToString(" ")

    private fun largeIcon(images: List<NotificationBitmap>): Bitmap? {
        // A loaded bitmap wins over every fallback: the first image with a bitmap is used, else
        // the first fallback resource is decoded; with neither, no large icon is set.
        images.firstNotNullOfOrNull { it.bitmap }?.let { return it }
        return images.firstNotNullOfOrNull { it.fallbackIcon }?.let { BitmapFactory.decodeResource(context.resources, it) }
    }
}
