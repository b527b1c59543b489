/*
 * Supplies an EdgeSdk by passing the given OkHttpClient to createEdgeSdkForConfig, keeping no
 * state.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.EdgeSdk
import okhttp3.OkHttpClient

class EdgeSdkProviderModule {
    fun provideConfigurationEdgeSdk(okHttpClient: OkHttpClient): EdgeSdk {
        return createEdgeSdkForConfig(
            okHttpClient = okHttpClient
        )
    }
}
