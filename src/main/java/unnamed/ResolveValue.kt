/*
 * Sealed kotlinx.serialization hierarchy where each SerialName is the type discriminator written
 * for polymorphic output; its one subtype reports media time, duration and playback flags.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evtetec.dxc.simid.ResolveValue")
sealed class ResolveValue {

    @Serializable
    @SerialName("SIMID:ResolveValue:GetMediaStateResolveValue")
    data class GetMediaStateResolveValue(
        val currentTime: MediaTime,
        val duration: MediaTime,
        val ended: Boolean,
        val paused: Boolean,
        val fullscreen: Boolean,
    ) : ResolveValue()
}
