package com.evtetec.dmp.sgai.netlog.calladapter

import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The type `Single<T>` for the given type argument, as Retrofit's call adapter factories take it. */
internal class ParameterizedSingle(private val typeArguments: Array<Type>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getRawType(): Type = Single::class.java

    override fun getOwnerType(): Type? = null
}
