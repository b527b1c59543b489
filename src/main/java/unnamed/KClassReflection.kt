package unnamed

import kotlin.reflect.KClass

/** The Kotlin class of a Java class (`javaClass.kotlin`), for Java callers. */
object KClassReflection {
    @JvmStatic
    fun getKotlinClass(type: Class<*>): KClass<*> = type.kotlin
}
