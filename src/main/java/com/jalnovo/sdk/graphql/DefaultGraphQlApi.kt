/*
 * Injectable GraphQlApi implementation whose @Inject constructor takes a transaction provider, the
 * Apollo manager, a tracer and a coroutine dispatcher, and declares no members here.
 */
package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.internal.graphql.ApolloGraphQlManager
import com.jalnovo.sdk.trace.SdkTracer
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultGraphQlApi @Inject constructor(
    private val transactionProvider: Provider<*>,
    private val graphQlManager: ApolloGraphQlManager,
    private val sdkTracer: SdkTracer,
    private val dispatcher: CoroutineDispatcher
) : GraphQlApi
