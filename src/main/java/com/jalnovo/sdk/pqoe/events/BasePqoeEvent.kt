package com.jalnovo.sdk.pqoe.events

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity

/**
 * The fields every playback-quality event carries, taken from the session state and its context;
 * [FlatMapAdapterFactory] writes any event of this type through the flattening adapter.
 */
interface BasePqoeEvent {
    val actionInfoBlock: String?
    val cdnName: String?
    val cdnVendor: String?
    val cdnWithOrigin: String?
    val clientGroupIds: String?
    val cpuPercentage: Int?
    val freeMemory: Int?
    val hasSlugs: Boolean?
    val localMedia: Boolean
    val mediaFetchSucceeded: Boolean?
    val mediaTitle: String
    val periodType: PeriodType?
    val playbackConfigVersions: List<PlaybackConfigVersion>
    val serverGroupIds: String?
    val startupActivity: StartupActivity
    val videoAverageBitrate: Long
    val videoBitrate: Long
    val activitySessionId: String?
    val contentKeys: Map<String, String>
    val cpSessionId: String
    val cpVideoIndex: Int
    val experimentKeys: List<String>
    val experiments: List<ExperimentsDetails>
    val interactionId: String?
    val monotonicTimestamp: Int?
    val networkType: NetworkType
    val pageViewId: String
    val partner: Partner
    val playbackSessionId: String
    val productType: ProductType
    val programBoundaryInfoBlock: String?
    val qoe: Map<String, Any?>?
    val subscriptionId: String
    val videoPlayerName: String
    val videoPlayerVersion: String
    val viewingEnvironment: String?
    val playbackIntent: PlaybackIntent
    val playbackLocation: String?
    val preloaded: Boolean
}
