package unnamed

import java.lang.reflect.Type

/** Array lookups the SDK's adapters make. */
object ArrayUtil {
    /** Whether [types] (a class's declared interfaces, say) holds [type] itself. */
    @JvmStatic
    fun containsType(types: Array<out Type>, type: Type): Boolean = types.any { it == type }
}
