package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.service.ServiceTransaction as Transaction
import com.jalnovo.sdk.logging.MonotonicTimestampProvider

import javax.inject.Provider

/**
 * Default implementation of [PlaybackSessionProvider].
 */
class DefaultPlaybackSessionProvider(
        private val transactionProvider: Provider<Transaction>,
        private val componentBuilderProvider: Provider<ComponentInformationModel.Builder>,
        private val analyticsNetworkHelper: AnalyticsNetworkHelper,
        private val monotonicTimestampProvider: MonotonicTimestampProvider
) : PlaybackSessionProvider {
}
