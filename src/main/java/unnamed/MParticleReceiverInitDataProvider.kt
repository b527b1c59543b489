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
)
