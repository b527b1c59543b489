/*
 * Declares a NetworkConfigurationProvider holding a user agent, two OkHttpClient builders and a
 * ServiceTransaction provider.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Provider
import okhttp3.OkHttpClient

public class DefaultNetworkConfigurationProvider(
    private val userAgent: String,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val mediaOkHttpBuilder: OkHttpClient.Builder,
    private val transactionProvider: Provider<ServiceTransaction>
) : NetworkConfigurationProvider
