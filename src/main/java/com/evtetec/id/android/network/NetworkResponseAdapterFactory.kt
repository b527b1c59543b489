/*
 * Retrofit asks this factory for an adapter for each service method. It accepts only return types
 * shaped as Call<NetworkResponse<...>> and returns null for anything else, so Retrofit moves on to
 * its other factories. For a match it builds a NetworkResponseAdapter with an error-body converter
 * taken from Retrofit's converters.
 */
package com.evtetec.id.android.network

import androidx.compose.runtime.internal.StabilityInferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
internal class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        // A Call with no type arguments fails here with IllegalStateException instead of falling
        // through to another factory.
        check(returnType is ParameterizedType) {
            "return type must be parameterized as " + "Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>"
        }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        check(responseType is ParameterizedType) {
            "Response must be parameterized as " +
                "NetworkResponse<Foo> or NetworkResponse<out Foo>"
        }
        // For Call<NetworkResponse<Foo, Bar>>, Foo becomes the success body type that Retrofit
        // converts, and Bar selects the converter used to parse error bodies.
        val successBodyType = getParameterUpperBound(0, responseType)
        val errorBodyType = getParameterUpperBound(1, responseType)
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)
        return NetworkResponseAdapter<Any, Any>(successBodyType, errorBodyConverter)
    }
}
