/*
 * Converts a parsed NotificationData into NotificationData2 in one pass. It copies the id and deep
 * link, maps the payload's images, and picks the live-activity content by the payload's concrete
 * class, all through ElectionResultMapper.
 */
package unnamed

import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerCongressional
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerPresidential
import com.evtetec.api.unison.raw.elections.liveactivity.KeyRacesLiveActivity
import com.evtetec.api.unison.raw.notification.NotificationData

/** The received notification as the push handler shows it: its images and live-activity content. */
object NotificationDataMapper {

    @JvmStatic
    fun toNotification(data: NotificationData): NotificationData2 {
        val payload = data.content?.payload
        // `endActivity == true` turns a missing flag into false.
        return NotificationData2(
            data.id,
            data.endActivity == true,
            data.deeplink,
            ElectionResultMapper.mapElectionImages(payload?.images),
            when (payload) {
                is BalanceOfPowerCongressional -> ElectionResultMapper.mapCongressional(payload)
                is BalanceOfPowerPresidential -> ElectionResultMapper.mapPresidential(payload)
                is KeyRacesLiveActivity -> ElectionResultMapper.mapKeyRaces(payload)
                // No content gives a notification without a live activity, for which
                // NotificationFactory.build returns null.
                null -> null
            },
        )
    }
}
