/*
 * Maps ad-stop reasons to serialized names and integer codes; fromCode returns AutoClose when no
 * entry matches the code.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdStoppedCode(val code: Int) {
    @SerialName("autoClose")
    AutoClose(2),
    
    @SerialName("playerInitiated")
    PlayerInitiated(3);
    
    companion object {
        fun fromCode(code: Int): AdStoppedCode {
            return entries.find { it.code == code } ?: AutoClose
        }
    }
}
