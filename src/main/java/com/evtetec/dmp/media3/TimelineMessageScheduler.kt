/*
 * Asks the ExoPlayer to deliver a TimelineMessage to a target when playback reaches the message's
 * position. The message's type code and data go with it as the player message's type and payload.
 */
package com.evtetec.dmp.media3

import android.os.Looper
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import unnamed.logd

@OptIn(UnstableApi::class)
class TimelineMessageScheduler(private val player: ExoPlayer) {
    /**
     * @see ExoPlayer#createMessage(PlayerMessage.Target)
     */
    fun scheduleMessage(
        message: TimelineMessage,
        target: PlayerMessage.Target,
        looper: Looper = Looper.getMainLooper()
    ): PlayerMessage {
        message.logd { "Scheduling timeline message $message" }
        // The message is sent immediately and delivered on the given looper, which is the main
        // looper unless the caller passes another.
        return player.createMessage(target)
            .setType(message.type.value)
            .setPosition(message.positionMs)
            .setPayload(message.data)
            .setLooper(looper)
            .setDeleteAfterDelivery(message.deleteAfterDelivery)
            .send()
    }
}
