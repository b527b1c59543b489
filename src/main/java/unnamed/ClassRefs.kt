package unnamed

import kotlin.reflect.KClass

/**
 * The Kotlin class of a Java class (Kotlin's own `Reflection.getOrCreateKotlinClass`).
 */
object ClassRefs {
    @JvmStatic
    fun of(type: Class<*>): KClass<*> = type.kotlin

    @JvmStatic
    fun kotlinClass(type: Class<*>): KClass<*> = type.kotlin
}
