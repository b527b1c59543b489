/*
 * Applies the SDK extension block of a GraphQL response to local state. It saves any device grant,
 * passes the token to the caller's updater action, sets the session, saves the server date, and
 * registers the session id with the access token. Every step tolerates a null extension or missing
 * parts. All methods are synchronized on the handler, so one handleExtension run is not
 * interleaved with another synchronized call on the same instance.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.content.GraphQlSDKExtension
import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.device.DeviceGrant
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.token.AccessContext

internal class GraphQlSDKExtensionHandler(
    private val storage: Storage,
    private val sessionInfoUpdater: SessionInfoUpdater,
) {

    @Synchronized
    fun handleExtension(
        transaction: ServiceTransaction,
        sdkExtension: GraphQlSDKExtension?,
        region: String?,
        updaterAction: (ServiceTransaction, GraphQlToken, String?) -> AccessContext?,
        date: String? = null,
    ) {
        storeDeviceGrant(sdkExtension)

        storeAccessContext(transaction, sdkExtension, region, updaterAction)

        storeSession(transaction, sdkExtension)

        // Called even when date is null, so the updater then receives null.
        storeServerDate(date)

        sessionInfoUpdater.registerSessionId(
            sdkExtension?.session?.sessionId,
            sdkExtension?.token?.accessToken
        )
    }

    @Synchronized
    fun storeAccessContext(
        transaction: ServiceTransaction,
        sdkExtension: GraphQlSDKExtension?,
        region: String?,
        updaterAction: (ServiceTransaction, GraphQlToken, String?) -> AccessContext?
    ): AccessContext? {
        // Returns null without calling updaterAction when there is no token; otherwise returns
        // whatever updaterAction yields for this transaction, token and region.
        return sdkExtension?.token?.let { graphQlToken ->
            updaterAction(
                transaction,
                graphQlToken,
                region
            )
        }
    }

    @Synchronized
    fun storeDeviceGrant(sdkExtension: GraphQlSDKExtension?): DeviceGrant? {
        return sdkExtension?.grant?.device?.also {
            storage.saveDeviceGrant(it)
        }
    }

    @Synchronized
    fun storeServerDate(serverDate: String?) {
        sessionInfoUpdater.saveServerDate(serverDate)
    }

    @Synchronized
    fun storeSession(
        transaction: ServiceTransaction,
        sdkExtension: GraphQlSDKExtension?
    ) {

        // storeSession is passed as true only when the extension also carries a token; feature
        // flags are passed along with the session.
        sdkExtension?.session?.let { sessionInfo ->
            sessionInfoUpdater.setSession(
                transaction = transaction,
                session = sessionInfo,
                featureFlags = sdkExtension.featureFlags,
                storeSession = sdkExtension.token != null
            )
        }
    }
}
