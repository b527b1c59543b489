/*
 * Declares the one contract all playback-quality event classes implement, so code holding only
 * this type can read any event's fields. Members with a null-returning getter are optional, and an
 * event class overrides only those its activity carries. Members without a body have no default,
 * so every implementer must pass them. Overrides may narrow a type, such as String? to String or
 * Number? to Int, because read-only properties accept a subtype.
 */
package com.jalnovo.sdk.pqoe.events

import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity

/**
 * The fields playback-quality events carry, taken from the session state and its context;
 * [FlatMapAdapterFactory] writes any event of this type through the flattening adapter. Every event
 * carries the session's context (the abstract members); the startup, ad, interstitial and error
 * fields only the events of that kind carry (null on the others).
 */
interface BasePqoeEvent {
    /**
     * BitrateChangedEvent, EndedEvent and PausedEvent override most of these, many as non-null
     * (cdnName, hasSlugs, localMedia, mediaFetchSucceeded, mediaTitle, periodType, both bitrates).
     * cpuPercentage, freeMemory, startupActivity and playbackConfigVersions stay null on them.
     */
    val actionInfoBlock: String? get() = null
    val cdnName: String? get() = null
    /**
     * Only EndedEvent overrides cdnVendor and cdnWithOrigin, as non-null strings.
     */
    val cdnVendor: String? get() = null
    val cdnWithOrigin: String? get() = null
    val clientGroupIds: String? get() = null
    val cpuPercentage: Int? get() = null
    val freeMemory: Int? get() = null
    val hasSlugs: Boolean? get() = null
    val localMedia: Boolean? get() = null
    val mediaFetchSucceeded: Boolean? get() = null
    val mediaTitle: String? get() = null
    val periodType: PeriodType? get() = null
    val playbackConfigVersions: List<PlaybackConfigVersion>? get() = null
    val serverGroupIds: String? get() = null
    val startupActivity: StartupActivity? get() = null
    val videoAverageBitrate: Long? get() = null
    val videoBitrate: Long? get() = null
    /**
     * From here to playbackLocation every member except qoe lacks a default, so each implementer
     * must supply it; the nullable ones may still hold null.
     */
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
    val qoe: Map<String, Any?>? get() = null
    val subscriptionId: String
    /**
     * The three playback events fill this and videoPlayerVersion from the context's playerDetails
     * name and version.
     */
    val videoPlayerName: String
    val videoPlayerVersion: String
    val viewingEnvironment: String?
    val playbackIntent: PlaybackIntent
    val playbackLocation: String?
    val preloaded: Boolean? get() = null
    /**
     * The three playback events override adInsertionType as non-null, from the session state, and
     * adPodPlacement and adSessionId as nullable; adActivity stays null on them.
     */
    val adActivity: AdActivity? get() = null
    val adInsertionType: AdInsertionType? get() = null
    val adPodPlacement: AdPodPlacement? get() = null
    val adSessionId: String? get() = null
    val subscriptionType: String? get() = null
    val applicationContext: ApplicationContext? get() = null
    val dictionaryVersion: String? get() = null
    /**
     * None of the three playback events overrides these error fields; EndedEvent keeps its error
     * in its own playbackError and playbackErrorDetail.
     */
    val errorId: String? get() = null
    val errorLevel: ErrorLevel? get() = null
    val errorMessage: String? get() = null
    val errorName: QoePlaybackError? get() = null
    val isFatal: Boolean? get() = null
    val source: ErrorSource? get() = null
    val underlyingSdkError: ErrorReason? get() = null
    /**
     * Typed Number? so an event may narrow it; the three playback events override it as Int,
     * converting the state's Long with toInt.
     */
    val maxAttainedBitrate: Number? get() = null
    val presentationType: PresentationType? get() = null
    /**
     * The three playback events override none of the interstitial fields, so all read null there.
     */
    val interstitialActivity: InterstitialActivity? get() = null
    val interstitialId: String? get() = null
    val interstitialInsertionType: InterstitialInsertionType? get() = null
    val interstitialPlacement: InterstitialPlacement? get() = null
    val interstitialPlannedLength: Int? get() = null
    val interstitialPlayhead: Int? get() = null
    val interstitialType: InterstitialType? get() = null
}
