package com.evtetec.api.session

import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody
import io.reactivex.Single

/** The session service: creates a session for an account and registers entitlements with it. */
interface SessionApi {
    fun create(apiKey: String, body: DtciSessionCreateBody): Single<DtciSession>

    fun register(apiKey: String, body: DtciSessionRegisterBody): Single<DtciSession>
}
