package unnamed

import android.content.Context
import io.reactivex.Scheduler

/**
 * Holds the data used to initialize the mParticle receiver.
 * @property context - Context
 * @property apiKey - mParticle API key.
 * @property apiSecret - mParticle API secret.
 * @property fcmSenderId - FCM sender id.
 * @property identity - User identity data
 * @property ioScheduler - Scheduler for IO work
 */
internal data class MParticleReceiverInitDataProvider(
    val context: Context,
    val apiKey: String,
    val apiSecret: String,
    val fcmSenderId: String,
    val identity: IdentityData,
    val dataPlanId: String,
    val dataPlanVersion: Int,
    val ioScheduler: Scheduler = SchedulerProvider.io(),
) {
    /**
     * The defaulted constructor in the form the Java callers use: a set bit i of mask takes the
     * i-th parameter's default instead of the value passed.
     */
    constructor(
        context: Context, apiKey: String, apiSecret: String, fcmSenderId: String, identity: IdentityData,
        dataPlanId: String, dataPlanVersion: Int, ioScheduler: Scheduler?, mask: Int, marker: Any?,
    ) : this(
        context, apiKey, apiSecret, fcmSenderId, identity, dataPlanId, dataPlanVersion,
        if (mask and (1 shl 7) != 0) SchedulerProvider.io() else ioScheduler!!,
    )
}
