package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkFactory
import okhttp3.OkHttpClient

/**
 * The edge SDK the configuration is fetched with: the factory's defaults over the given client, as
 * the core builds it for its configuration manager.
 */
fun createEdgeSdkForConfig(okHttpClient: OkHttpClient): EdgeSdk = EdgeSdkFactory(okHttpClient).createEdgeSdk()
