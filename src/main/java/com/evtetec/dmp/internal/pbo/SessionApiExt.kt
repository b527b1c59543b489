/*
 * Exposes the SessionApi session token both as a blocking property and as a suspend function.
 */
package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.session.SessionApi

import kotlinx.coroutines.rx2.await

public val SessionApi.sessionToken: String
    get() = getSessionToken().blockingGet()

public suspend fun SessionApi.suspendSessionToken(): String = getSessionToken().await()
