/*
 * Builds a dynamic proxy for interface T that routes every call to StubInvocationHandler, which
 * takes return values from getDefault.
 */
package com.evtetec.dmp.internal.util

import android.annotation.SuppressLint
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

/**
 * Int::class.java and the like are primitive classes, so a boxed return type such as Integer gets
 * null, as does any unlisted type.
 */
internal fun <T> getDefault(type: Class<T>) : T? = when (type) {
        Byte::class.java-> 0.toByte() as T
        Short::class.java-> 0.toShort()  as T
        Int::class.java-> 0  as T
        Long::class.java-> 0L  as T
        Float::class.java-> 0f  as T
        Double::class.java-> 0.0  as T
        Boolean::class.java-> false  as T
        // Only an empty collection comes back.
        List::class.java-> mutableListOf<Any?>() as T
        Array<Any>::class.java-> type.componentType?.let { getDefault(it) }?.let { mutableListOf(it).also { list -> list.clear() }.toTypedArray() } as T
        Map::class.java-> {
                mutableMapOf<Any?, Any?>() as T
        } else -> null
}

/**
 * Reified T supplies both the interface and its class loader; Proxy accepts only interfaces here.
 */
@SuppressLint("InlinedApi")
internal inline fun <reified T : Any> stub(doNotThrow: Boolean = false) = Proxy.newProxyInstance(T::class.java.classLoader,
              arrayOf(T::class.java),
              StubInvocationHandler(doNotThrow)) as T
