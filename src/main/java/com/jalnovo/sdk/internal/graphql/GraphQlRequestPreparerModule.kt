/*
 * Supplies a one-element list of request preparers holding only the platform id header preparer it
 * is given.
 */
package com.jalnovo.sdk.internal.graphql

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.internal.graphql.requestPreparer.PlatformIdHeaderPreparer

internal class GraphQlRequestPreparerModule {
    fun provideRequestPreparers(
        platformIdHeaderPreparer: PlatformIdHeaderPreparer
    ): List<RequestPreparer> {
        return listOf(
            platformIdHeaderPreparer
        )
    }
}
