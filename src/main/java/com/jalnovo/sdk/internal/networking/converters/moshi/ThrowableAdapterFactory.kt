/*
 * Supplies a ThrowableAdapter for Throwable and any subclass, but only when the provider yields an
 * ErrorManager. Otherwise it returns null, so Moshi moves on to the next factory.
 */
package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.error.ErrorManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import javax.inject.Provider
import unnamed.ParameterizedTypes

class ThrowableAdapterFactory(private val errorManager: Provider<ErrorManager?>) : JsonAdapter.Factory {
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    @Suppress("TYPEALIAS_EXPANSION_DEPRECATION")
    val rawType = ParameterizedTypes.getRawType(type)

    if (Throwable::class.java.isAssignableFrom(rawType)) {
      // The provider is queried on every create call, so an ErrorManager that becomes available
      // later is picked up.
      errorManager.get()?.let {
        return ThrowableAdapter(moshi.adapter(SerializableErrorInfo::class.java)!!, it)
      }
    }

    return null
  }

}
