/*
 * Reads the NetEventInfo tag from a Retrofit call's request and throws IllegalAccessException if
 * the tag is missing.
 */
@file:JvmName("NetEventInfoCallAdapterFactoryKt")

package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import retrofit2.Call

internal val <T> Call<T>.info: NetEventInfo
    get() = (request().tag(NetEventInfo::class.java)
            ?: throw IllegalAccessException("Missing NetEventInfo In Request"))
