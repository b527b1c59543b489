@file:JvmName("MiddlewareFactoryExtKt")

package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.common.preparer.AuthorizationHeaderPreparer

/** @return an authorization header preparer that always uses the given access token and never refreshes it */
private fun overrideAuthorizationHeaderPreparer(overrideAccessToken: String): RequestPreparer =
    object : ITokenProvider {
        override fun getAccessToken() = overrideAccessToken
        // This refresh does nothing, so a failed request can't swap the override token for a
        // different one.
        override fun refreshAccessToken() = Unit
    }.run(::AuthorizationHeaderPreparer)

/** @return the request preparers from the middleware factory, optionally overriding an access token */
internal fun MiddlewareFactory.requestPreparers(overrideAccessToken: String?) =
    if (overrideAccessToken == null) {
        defaultRequestPreparers()
    } else {
        // The default authorization preparer is removed before the override is added, so only one
        // authorization header preparer runs. The override goes last in the list.
        defaultRequestPreparers()
            .filterNot { it is AuthorizationHeaderPreparer }
            .plus(overrideAuthorizationHeaderPreparer(overrideAccessToken))
    }
