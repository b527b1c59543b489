package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Media Message for Time Update State
 */
@Serializable
@SerialName("SIMID:Media:timeUpdate")
public data class TimeUpdateMediaMessage(
  public override val creativeId: String,
  public override val messageId: ULong,
  public override val timestamp: ULong,
  public val args: TimeUpdateArgs,
) : SimIdMessage
