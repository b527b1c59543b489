/*
 * BookmarksManager implementation holding a converter provider and the EdgeSdk, which is read from
 * its container once at construction.
 */
package com.jalnovo.sdk.internal.bookmarks

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.internal.networking.ConverterProvider

internal class DefaultBookmarksManager(
    private val converterProvider: ConverterProvider,
    edgeSdkContainer: EdgeSdkContainer
) : BookmarksManager {
    companion object;

    private val edgeSdk: EdgeSdk = edgeSdkContainer.edgeSdk
}
