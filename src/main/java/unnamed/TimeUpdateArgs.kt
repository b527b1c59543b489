package unnamed

import kotlinx.serialization.Serializable

/** `Media:timeUpdate`'s args: the ad's current time (ms). */
@Serializable
data class TimeUpdateArgs(val currentTime: ULong) : MessageArgs
