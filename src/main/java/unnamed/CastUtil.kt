package unnamed

import kotlin.reflect.KClass

/** Kotlin's `as?` for Java callers. */
object CastUtil {
    @JvmStatic
    fun safeCast(value: Any?, type: KClass<*>): Any? = if (type.isInstance(value)) value else null
}
