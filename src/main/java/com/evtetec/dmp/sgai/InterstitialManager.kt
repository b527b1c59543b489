/*
 * Schedules and resolves server-guided ad insertions for one playback, in a VOD mode or a live
 * mode chosen by scheduleInterstitials. In VOD mode, recipe insertion points are matched to
 * manifest date ranges and grouped by start position. In live mode, break date ranges open a
 * Break, and the interstitial date ranges that follow are attached to that open break. Scheduled
 * items go to sgaiPlugin, which returns sessions; playhead checks in
 * resolveVodInterstitialIfNeeded and resolveBreakIfNeeded then resolve the first item whose
 * resolve window has been reached. Resolution requests each pod from remoteAdResolver, moves the
 * insertion point through RESOLVING to RESOLVED and hands it to sgaiPlugin.prepareAndNotifyAssets.
 * VOD state is keyed by interstitial id and live state by break id, and resolve subscriptions are
 * held in compositeDisposable.
 */
package com.evtetec.dmp.sgai

import android.net.Uri
import android.util.Base64
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.InterstitialLivePayload
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.SeekableState
import com.evtetec.dmp.sgai.amp.data.TimelineMarker
import com.evtetec.dmp.sgai.ext.getRelativePositionMs
import com.evtetec.dmp.sgai.ext.toQoePodPosition
import com.evtetec.dmp.sgai.ext.toServerRequest
import com.evtetec.dmp.sgai.ext.secToMs
import com.evtetec.dmp.sgai.ext.startPosMs
import com.evtetec.dmp.sgai.ext.endPosMs
import com.evtetec.dmp.sgai.model.InsertionPointType
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.ResolveState
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.service.RemoteAdResolver
import com.evtetec.dmp.sgai.util.AdsLogger
import com.evtetec.dmp.sgai.util.RecipeParser
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.PodPosition
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.json.JSONObject
import unnamed.InsertionMethod
import unnamed.Recipe
import unnamed.resolveTimerTaskScheduler
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletable
import io.reactivex.rxkotlin.subscribeBy as subscribeSingle
import unnamed.trackingWorkerScheduler
import java.util.Objects
import kotlin.Pair

/**
 * The resolve checks only see entries that a schedule method has placed in the maps below, so
 * scheduling must happen before playhead checks can find anything.
 */
internal class InterstitialManager(
    private val recipeParser: RecipeParser,
    private val remoteAdResolver: RemoteAdResolver,
    private val recipe: Recipe,
    private val resolveLeadingTime: Long,
    val isAdDisabled: Boolean,
    private val isISCPEnabled: Boolean,
    private val adSession: AdSession?,
    private val sgaiPlugin: SGAIPlugin,
    private val netTypeProvider: NetTypeProvider,
    private val enableLiveDAI: Boolean = false,
    private val availId: String,
) {
    /**
     * VOD insertion points keyed by interstitial id; rebuilt by scheduleVodInterstitials and read
     * by resolveInterstitial and isWithinTimeMs.
     */
    val insertionPointMap = mutableMapOf<String, InternalInsertionPoint>()
    /**
     * Holds both VOD interstitials and live interstitials keyed by id; in live mode it rejects
     * repeated interstitial tags, and its size gives each new live interstitial its order.
     */
    val interstitialMap = mutableMapOf<String, Interstitial>()
    /**
     * Break sessions returned by sgaiPlugin.scheduleBreak, keyed by break id; a break whose
     * scheduling returned null gets no entry and is offered again when its tag is next seen.
     */
    private val breakSessionMap = mutableMapOf<String, BreakSession>()
    /**
     * Every parsed break keyed by id, so an END-DATE-only tag can find the break's start; its size
     * is the fallback mid-roll index for a pod without one.
     */
    private val breakMap = mutableMapOf<String, Break>()
    /**
     * One insertion point per break id, replaced by each interstitial tag of that break and read
     * by shouldResolve and resolveBreakInsertions.
     */
    private val breakInsertionPointMap = mutableMapOf<String, InternalInsertionPoint>()

    /**
     * Start offset of VOD playback. When set, scheduling passes over pre-rolls, and mid-rolls that
     * start before it, and resolves at once any mid-roll whose resolve position it has already
     * passed.
     */
    var initialPositionMs: Long? = null
    private var cachedTimelineMarkerToRemove: TimelineMarker? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Counts break resolves started since release and is sent with each live pod request; it grows
     * inside doOnSubscribe, so a call stopped by a guard does not count.
     */
    private var breakSessionMidrollIndex = 0
    /**
     * Set the first time live scheduling starts playback, so initiatePlayback runs at most once in
     * live mode while this stays true.
     */
    var liveFirstEmptyInterstitialScheduled = false
    /**
     * Last result of processBreakTag, kept between calls so interstitial tags in a later call
     * still attach to a break opened earlier; a break tag that fails to parse or carries only
     * END-DATE sets it to null.
     */
    private var openBreak: Break? = null

    init {
        AdsLogger.d {
            "$this isAdDisabled:$isAdDisabled isISCPEnabled$isISCPEnabled enableLiveDAI:$enableLiveDAI"
        }
    }

    /**
     * Parses a live break date range: a START-DATE tag builds a new Break relative to playheadTime
     * and schedules it, while an END-DATE-only tag updates a known break and returns null. With
     * both dates present, the START-DATE branch is taken.
     */
    private fun processBreakTag(
        interstitial: DateRange,
        playheadTime: DateTime,
    ): Break? {
        val tagMap = interstitial.map
        val id = interstitial.id

        return when {
            tagMap.containsKey("START-DATE") -> {
                // A start that cannot be made relative to playheadTime drops the tag.
                val startPositionMs = getRelativePositionMs(tagMap["START-DATE"], playheadTime) ?: return null
                val plannedDurationS = tagMap["PLANNED-DURATION"]?.toDoubleOrNull()
                val plannedDurationMs = plannedDurationS?.secToMs()
                val endPositionMs = plannedDurationMs?.plus(startPositionMs)
                // Skips breaks that lie fully in the past. Start -30000 with a 20 s planned
                // duration gives end -10000 and is dropped; start -5000 with 30 s gives end 25000
                // and is kept, with start clamped to 0 while end stays 25000.
                if (startPositionMs < 0 && endPositionMs?.let { it <= 0 } == true) {
                    // ignore ended break
                    AdsLogger.d {
                        "processBreakTag: Skipping break $id \u2014 it ended before the live window start. " +
                            "startPositionMs=$startPositionMs, endPositionMs=$endPositionMs"
                    }
                    return null
                }
                // The payload is Base64 JSON whose content field must map to an AdConst.Content
                // value; otherwise the whole tag yields null and no break is stored.
                val payloadString = tagMap["X-COM-DISNEY-PAYLOAD"]
                decodePayload(payloadString)?.let { payload ->
                    payload.optString("content", null)?.let { content ->
                        AdConst.Content.from(content)?.let {
                            val break_ = Break(
                                id = id,
                                contentType = it,
                                startPositionMs = startPositionMs.coerceAtLeast(0),
                                endPositionMs = endPositionMs,
                                durationMs = plannedDurationMs,
                                seekableState = SeekableState.AllowJumpToMainContentEdges,
                            )
                            // Stored even when ads are disabled, so a later END-DATE tag can find
                            // it; only scheduling depends on isAdDisabled.
                            breakMap[id] = break_
                            if (!isAdDisabled) {
                                scheduleBreak(break_)
                            }
                            break_
                        }
                    }
                }
            }
            tagMap.containsKey("END-DATE") -> {
                val endDate = tagMap["END-DATE"]
                // An END-DATE for an unknown break id is ignored. Duration is recomputed from the
                // stored start, so start 0 and end 40000 give 40000, and scheduleBreak then passes
                // that length to the existing session's endAt.
                breakMap[id]?.let { break_ ->
                    getRelativePositionMs(endDate, playheadTime)?.let { endPositionMs ->
                        breakMap[id] = break_.copy(
                            endPositionMs = endPositionMs,
                            durationMs = endPositionMs - break_.startPositionMs,
                        ).also {
                            if (!isAdDisabled) {
                                scheduleBreak(it)
                            }
                        }
                    }
                }
                // Returning null here also clears openBreak in scheduleLiveInterstitials, so
                // interstitial tags after this one are not attached until another break START-DATE
                // tag parses.
                null
            }
            else -> null
        }
    }

    /**
     * Turns an HLS interstitial date range belonging to break_ into a live Interstitial and an
     * insertion point, or, on END-DATE, closes that break's insertion point.
     */
    @Suppress("LongMethod")
    private fun processInterstitialTag(
        interstitial: DateRange,
        playheadTime: DateTime,
        tagMap: Map<String, String?>,
        break_: Break,
    ) {
        when {
            // Needs both START-DATE and X-ASSET-LIST; a missing or unparseable start, duration,
            // type, break index or content type silently drops the tag.
            tagMap.containsKey("START-DATE") && tagMap.containsKey("X-ASSET-LIST") -> {
                // ignore intersititals when isAdDisabled is true
                if (isAdDisabled) return
                // create an interstitial instance from the tag data
                val id = interstitial.id
                val startPositionMs = getRelativePositionMs(
                    tagMap["START-DATE"],
                    playheadTime,
                )?.coerceAtLeast(0L) ?: return
                val durationMs = tagMap["PLANNED-DURATION"]?.toDoubleOrNull()?.secToMs() ?: return
                val assetList = tagMap["X-ASSET-LIST"]?.let { Uri.parse(it) } ?: Uri.EMPTY
                // Tag attributes win, and asset-list query parameters are the fallback for type
                // and break index; content type comes only from the query.
                val type = tagMap["X-COM-DISNEY-EXTERNAL-INTERSTITIAL-TYPE"]
                    ?: assetList.getQueryParameter(AdConst.AssetListProperties.INTERSTITIAL_TYPE.param)
                val breakIndex = tagMap["X-COM-DISNEY-EXTERNAL-BREAK-INDEX"]?.toIntOrNull()
                    ?: assetList.getQueryParameter(AdConst.AssetListProperties.BREAK_INDEX.param)?.toIntOrNull()
                val types = AdConst.Types.from(type)
                if (types == null || breakIndex == null) return
                val contentType = AdConst.Content.from(
                    assetList.getQueryParameter(AdConst.AssetListProperties.CONTENT_TYPE.param),
                )
                if (contentType == null) return
                val payload = InterstitialLivePayload(
                    type = types,
                    breakIndex = breakIndex,
                    contentType = contentType,
                )

                if (interstitialMap[id] != null) {
                    AdsLogger.d { "processInterstitialTag: Interstitial $id already exists, skipping" }
                    return
                }
                val seekableState = SeekableState.AllowJumpToMainContentEdges
                // Resolve position is start minus resolveLeadingTime, clamped at 0: start 45000
                // with a 10000 lead gives 35000, and start 4000 gives 0. End stays null until the
                // END-DATE tag, and only the path of the asset-list URI is kept.
                val newInterstitial = Interstitial(
                    id = id,
                    type = InterstitialType.Midroll,
                    insertionMethod = InsertionMethod.Replace,
                    assetListUrl = assetList.path ?: "",
                    startPositionMs = startPositionMs,
                    endPositionMs = null,
                    resolvePositionMs = (startPositionMs - resolveLeadingTime).coerceAtLeast(0L),
                    plannedDurationMs = durationMs,
                    midrollIndex = breakIndex,
                    livePayload = payload,
                    order = interstitialMap.size,
                    seekableState = seekableState,
                )
                interstitialMap[id] = newInterstitial
                val existingInsertionPoint = breakInsertionPointMap[break_.id]
                val newInsertionPoint = createLiveInsertionPoint(newInterstitial)
                // Carrying over the resolve state and pods keeps an already resolving or resolved
                // break from being reset when another interstitial tag for it is seen.
                existingInsertionPoint?.resolveState?.let { newInsertionPoint.setResolveState(it) }
                existingInsertionPoint?.pods?.let { newInsertionPoint.setPods(it) }
                breakInsertionPointMap[break_.id] = newInsertionPoint
                // The opportunity is attached to the break session only when adSession.podUrl is
                // non-empty, the same condition resolveBreakInsertions needs to send a request.
                if (adSession?.podUrl.isNullOrEmpty().not()) {
                    breakSessionMap[break_.id]?.insertionOpportunity = newInterstitial
                }
            }
            tagMap.containsKey("END-DATE") -> {
                val endPositionMs = getRelativePositionMs(tagMap["END-DATE"], playheadTime) ?: return
                // With ads disabled there is no insertion point to close; a cached marker with the
                // same id is swapped for a copy carrying the new end, and the cache is cleared
                // whether or not it matched.
                if (isAdDisabled) {
                    cachedTimelineMarkerToRemove?.let {
                        if (interstitial.id == it.id) {
                            sgaiPlugin.removeTimelineMarker(it)
                            sgaiPlugin.addTimelineMarker(it.copy(endPositionMs = endPositionMs))
                        }
                    }
                    cachedTimelineMarkerToRemove = null
                    return
                }
                val insertionPoint = breakInsertionPointMap[break_.id] ?: return
                // Only the first END-DATE closes a break's point; later ones leave it unchanged.
                if (insertionPoint.endPositionMs != null) return
                val resumeOffsetS = tagMap["X-RESUME-OFFSET"]?.toDoubleOrNull()
                // Without a numeric X-RESUME-OFFSET the point stays open and a later END-DATE can
                // still close it.
                val resumeOffsetMs = resumeOffsetS?.secToMs() ?: return
                insertionPoint.endPositionMs = endPositionMs
                insertionPoint.resumePositionMs = resumeOffsetMs
                breakInsertionPointMap[break_.id] = insertionPoint
                // The opportunity's planned duration becomes end minus the point's start, so 75000
                // - 45000 = 30000; resolveBreakInsertions sends that value as the requested pod
                // duration.
                breakSessionMap[break_.id]?.let { session ->
                    session.insertionOpportunity = session.insertionOpportunity
                        ?.copy(endPositionMs = endPositionMs, plannedDurationMs = endPositionMs - insertionPoint.timestamp)
                }
            }
        }
    }

    /**
     * Always holds exactly one RemotePod, indexed by the tag's break index, so a break resolve
     * makes a single pod request.
     */
    private fun createLiveInsertionPoint(interstitial: Interstitial): InternalInsertionPoint {
        return InternalInsertionPoint(
            id = interstitial.id,
            timestamp = interstitial.startPositionMs,
            type = InsertionPointType.MID_ROLL,
            midRollIndex = interstitial.midrollIndex,
            pods = listOf(
                RemotePod(
                    midRollIndex = interstitial.midrollIndex,
                ),
            ),
        )
    }

    /**
     * Looks in the VOD map by interstitial id first and then in the break map, whose keys are
     * break ids; an unknown id does nothing. reset is the same call the resolve methods make
     * before setting RESOLVING.
     */
    fun clearInsertionPoint(interstitialID: String, removeStatic: Boolean = false) {
        val insertionPoint = insertionPointMap[interstitialID] ?: breakInsertionPointMap[interstitialID]
        insertionPoint?.let {
            it.reset()
            if (removeStatic) {
                it.removeStatic()
            }
        }
    }

    /**
     * Returns null for null or blank input and for any Base64 or JSON failure, which is logged
     * rather than thrown, so callers only need to branch on null.
     */
    fun decodePayload(base64Payload: String?): JSONObject? {
        var payload: JSONObject? = null

        if (base64Payload.isNullOrBlank().not()) {
            try {
                Base64.decode(base64Payload, Base64.DEFAULT).let { decodedBytes ->
                    String(Objects.requireNonNull(decodedBytes), Charsets.UTF_8).let {
                        payload = JSONObject(it)
                    }
                }
            } catch (exception: Exception) {
                // This indicates that something in the manifest is wrong
                AdsLogger.e { "Failed to decode payload: " + exception.message }
            }
        }
        return payload
    }

    /**
     * Matches VOD date ranges to recipe insertion points by id and groups them by start position
     * in ms. The map keeps insertion order, which becomes the scheduling order in
     * scheduleVodInterstitials.
     */
    fun groupVodInsertionPoints(
        dateRanges: List<DateRange>,
        programDateTime: DateTime,
    ): Map<Long, Pair<InternalInsertionPoint, Interstitial>> {
        // Keyed by date range id; ranges with no entry here are skipped.
        val map = recipeParser.parseToInsertionsMap(isAdDisabled, isISCPEnabled, recipe)
        val groupedInsertionPoints = mutableMapOf<Long, Pair<InternalInsertionPoint, Interstitial>>()
        val processedIds = mutableSetOf<String>()

        dateRanges.forEach { dateRange ->
            // the same date range id may appear more than once, process each id only once
            if (!processedIds.contains(dateRange.id)) {
                // A range missing a start or end is skipped before its id is recorded, so a later
                // range with the same id can still be used.
                val startPositionMs = dateRange.startPosMs(programDateTime) ?: return@forEach
                val endPositionMs = dateRange.endPosMs(programDateTime) ?: return@forEach
                val dip = map[dateRange.id] ?: return@forEach
                // Bumpers and pre-rolls get no resolve position, so isWithinTimeMs never picks
                // them; scheduleVodBumperPreRoll resolves them at schedule time. Other types
                // resolve resolveLeadingTime before start, clamped at 0.
                val resolvePositionMs =
                    when (dip.type) {
                        InsertionPointType.BUMPER, InsertionPointType.PRE_ROLL -> null
                        else -> {
                            (startPositionMs - resolveLeadingTime).coerceAtLeast(0L)
                        }
                    }

                val groupedInsertionPoint = groupedInsertionPoints[startPositionMs]
                // The first range at a position fixes the group's id, type and order, with order
                // equal to the number of groups made so far (0, 1, 2...). VOD interstitials
                // interrupt content and block seeking.
                if (groupedInsertionPoint == null) {
                    // This dip isn't already tracked, create a new one
                    val interstitial = Interstitial(
                        id = dateRange.id,
                        type = dip.type.toInterstitialType(),
                        insertionMethod = InsertionMethod.Interrupt,
                        assetListUrl = dateRange.map["X-ASSET-LIST"] ?: "",
                        startPositionMs = startPositionMs,
                        endPositionMs = endPositionMs,
                        resolvePositionMs = resolvePositionMs,
                        plannedDurationMs = null,
                        midrollIndex = dip.midRollIndex,
                        livePayload = null,
                        order = groupedInsertionPoints.size,
                        seekableState = SeekableState.Blocked,
                    )
                    groupedInsertionPoints[startPositionMs] = Pair(dip, interstitial)
                } else {
                    // This dip starts at the same position as an already tracked dip
                    val (existingInsertionPoint, existingInterstitial) = groupedInsertionPoint
                    // Keeps the first non-null mid-roll index seen at this position.
                    val midrollIndex = existingInsertionPoint.midRollIndex ?: dip.midRollIndex

                    groupedInsertionPoints[startPositionMs] = Pair(
                        existingInsertionPoint.copy(
                            midRollIndex = midrollIndex,
                            pods = existingInsertionPoint.pods + dip.pods,
                        ),
                        existingInterstitial.copy(
                            // keep the existing asset list URL, fall back to this dip's one
                            assetListUrl = existingInterstitial.assetListUrl.ifEmpty {
                                dateRange.map["X-ASSET-LIST"] ?: ""
                            },
                            midrollIndex = midrollIndex,
                            endPositionMs = endPositionMs,
                        ),
                    )
                }

                processedIds.add(dateRange.id)
            }
        }

        return groupedInsertionPoints
    }

    /**
     * Chooses the mode in scheduleInterstitials: any allowed live interstitial in the recipe means
     * live handling.
     */
    fun hasRangeInsertions(): Boolean {
        return !recipe.getAllowedLiveInterstitials().isNullOrEmpty()
    }

    fun release() {
        // Clearing disposes every pending resolve and rollover report, so their completion
        // handlers no longer call sgaiPlugin, while the container stays usable for later
        // subscriptions.
        compositeDisposable.clear()
        insertionPointMap.clear()
        interstitialMap.clear()
        initialPositionMs = null
        breakSessionMidrollIndex = 0
    }

    fun reportProgramRollover(endingAvailId: String, startingAvailId: String, sessionMidRollIndex: Int) {
        // Does nothing without an adSession. The result is only logged: the first lambda handles
        // the error and the second the response.
        adSession?.let { session ->
            compositeDisposable.add(
                remoteAdResolver.reportProgramRollover(session, endingAvailId, startingAvailId, sessionMidRollIndex)
                    .subscribeSingle(
                        {
                            error -> AdsLogger.e(error) { error.message ?: "" }
                        },
                        { response -> AdsLogger.d { "reportProgramRollover finish, response = $response" } },
                    ),
            )
        }
    }

    /**
     * @param playheadPosition the relative media position
     */
    fun resolveBreakIfNeeded(playheadPosition: Long) {
        // Takes the first session, in the insertion order of breakSessionMap, whose break is due,
        // so at most one break starts resolving per call.
        breakSessionMap.values.findNextUnresolvedBreak(playheadPosition)
            ?.let { breakSession ->
                AdsLogger.d {
                    "resolveBreakIfNeeded: Resolving ${breakSession.breakData.id} at playhead $playheadPosition"
                }
                resolveBreakInsertions(breakSession)
            }
    }

    /**
     * @param breakSession break session to resolve for breaks tags
     */
    fun resolveBreakInsertions(breakSession: BreakSession) {
        AdsLogger.d { "resolveBreak: ${breakSession.breakData}" }
        val breakData = breakSession.breakData
        val insertionPoint = breakInsertionPointMap[breakData.id]
        if (insertionPoint == null) {
            AdsLogger.d { "resolveBreak: No insertion point found for break ${breakData.id}" }
            return
        }
        val resolveState = insertionPoint.resolveState
        // A point that has started or finished resolving is not requested again.
        if (resolveState.isResolving || resolveState.isResolved) {
            AdsLogger.d { "resolveBreak, already resolved or resolving, return" }
            return
        }
        // No `AdSession`, can't resolve
        if (adSession == null) {
            AdsLogger.d { "no adSession, skip resolveBreak: $breakData" }
            return
        }

        val netType = netTypeProvider.netType
        val pods = insertionPoint.pods
        // abort request when there is no pod URL
        if (adSession.podUrl.isNullOrEmpty()) {
            AdsLogger.d { "no podURL, skip resolveBreak: $pods" }
            return
        }
        Observable.fromIterable(pods).subscribeOn(trackingWorkerScheduler())
            .doOnSubscribe {
                AdsLogger.d { "resolveBreak: Resolving pod for break ${breakData.id}" }
                breakSessionMidrollIndex += 1
                insertionPoint.reset()
                insertionPoint.setResolveState(ResolveState.RESOLVING)
                breakSession.notifyBeginResolve(
                    AdPodRequestedEventArgs(
                        null,
                        AdPodPlacement(insertionPoint.midRollIndex, PodPosition.midroll),
                    ),
                )
                AdsLogger.d { "Resolving ads for break: ${breakData.id}" }
            }.flatMapCompletable { pod ->
                when (pod) {
                    is RemotePod -> {
                        // Requested duration is the opportunity's planned duration, or 0 when no
                        // interstitial tag has been attached to the session; the pod index falls
                        // back to the number of known breaks.
                        val requestPod = remoteAdResolver.requestPod(
                            adSession,
                            breakSession.insertionOpportunity?.plannedDurationMs ?: 0L,
                            breakSessionMidrollIndex,
                            pod.midRollIndex ?: breakMap.size,
                            availId,
                        )
                        // Only records the outcome on the pod; an error still flows downstream,
                        // where it ends the whole chain.
                        requestPod.doOnEvent { resolvedPod, error ->
                            if (error != null) {
                                AdsLogger.e {
                                    "Break ads resolve error: ${breakData.id} error: $error"
                                }
                                pod.onError(error, requestPod.info().toServerRequest(netType, error))
                            } else {
                                pod.onResolved(
                                    assets = resolvedPod.assets.map { it.copy(playoutRequired = pod.playoutRequired) },
                                    resolveInfoOutcome = requestPod.info().toServerRequest(netType),
                                    trackings = resolvedPod.trackings,
                                    durationMs = resolvedPod.durationMS,
                                )
                                AdsLogger.d { "Break ads resolved: ${resolvedPod.assets.size} assets" }
                            }
                        }.ignoreElement()
                    }
                    else -> Completable.complete()
                }
            }
            .onErrorComplete()
            .observeOn(resolveTimerTaskScheduler())
            .subscribeCompletable(
                { throwable -> AdsLogger.e(throwable) { throwable.message ?: "" } },
            ) {
                // Reached after a pod error too, because onErrorComplete turns the error into
                // completion; prepareAndNotifyAssets gets whatever the pods recorded.
                insertionPoint.setResolveState(ResolveState.RESOLVED)
                AdsLogger.d { "Break resolution completed: ${breakData.id}" }
                sgaiPlugin.prepareAndNotifyAssets(breakSession, insertionPoint)
            }.also { compositeDisposable.add(it) }
    }

    /**
     * @param interstitialSession interstitial session
     */
    fun resolveInterstitial(interstitialSession: InterstitialSession) {
        AdsLogger.d { "resolveInterstitial: ${interstitialSession.interstitial}" }
        val interstitial = interstitialSession.interstitial
        // Only VOD points live in insertionPointMap, so a live interstitial passed here returns
        // without acting.
        val insertionPoint = insertionPointMap[interstitial.id] ?: return
        if (insertionPoint.resolveState.isResolving) {
            AdsLogger.d { "resolveInterstitial, resolving, return" }
            return
        }
        // A resolved point is reused: assets are prepared again without a new request.
        if (insertionPoint.resolveState.isResolved) {
            AdsLogger.d { "resolveInterstitial, resolved, use current insertionPoint: $insertionPoint" }
            sgaiPlugin.prepareAndNotifyAssets(interstitialSession, insertionPoint)
            return
        }

        val netType = netTypeProvider.netType

        Observable.fromIterable(insertionPoint.pods)
            .flatMapCompletable { pod ->
                when (pod) {
                    is RemotePod -> {
                        // A missing session or an empty adSession.podUrl completes without a request,
                        // and the point is still marked RESOLVED with no assets.
                        if (adSession == null) {
                            AdsLogger.d { "no adSession, skip resolvePod: $pod" }
                            return@flatMapCompletable Completable.complete()
                        }
                        if (adSession.podUrl.isNullOrEmpty()) {
                            AdsLogger.d { "no podURL, skip resolvePod: $pod" }
                            return@flatMapCompletable Completable.complete()
                        }
                        // Uses the VOD request form, keyed by interstitial type, the pod's
                        // mid-roll index and the planned duration.
                        val requestPod = remoteAdResolver.requestPod(
                            adSession,
                            interstitial.type,
                            pod.midRollIndex,
                            interstitial.plannedDurationMs,
                        )
                        requestPod.doOnEvent { resolvedPod, error ->
                            if (error != null) {
                                pod.onError(error, requestPod.info().toServerRequest(netType, error))
                            } else {
                                pod.onResolved(
                                    assets = resolvedPod.assets.map { it.copy(playoutRequired = pod.playoutRequired) },
                                    resolveInfoOutcome = requestPod.info().toServerRequest(netType),
                                    trackings = resolvedPod.trackings,
                                    durationMs = resolvedPod.durationMS,
                                )
                            }
                        }.ignoreElement()
                    }
                    else -> Completable.complete()
                }
            }
            .doOnSubscribe {
                // Runs at subscription, before the first pod request. The placement carries the
                // mid-roll index only for mid-rolls; other types send null with their own pod
                // position.
                insertionPoint.reset()
                insertionPoint.setResolveState(ResolveState.RESOLVING)
                val args = AdPodRequestedEventArgs(
                    null,
                    AdPodPlacement(
                        insertionPoint.midRollIndex.takeIf { interstitial.type == InterstitialType.Midroll },
                        interstitial.type.toQoePodPosition(),
                    ),
                )
                interstitialSession.notifyBeginResolve(args)
            }
            .onErrorComplete()
            .observeOn(resolveTimerTaskScheduler())
            .subscribeCompletable(
                { throwable -> AdsLogger.e(throwable) },
            ) {
                // As on the break path, a failed pod still ends here as RESOLVED because of
                // onErrorComplete.
                insertionPoint.setResolveState(ResolveState.RESOLVED)
                sgaiPlugin.prepareAndNotifyAssets(interstitialSession, insertionPoint)
            }.also { compositeDisposable.add(it) }
    }

    /**
     * @param playheadPosition the relative media position
     */
    fun resolveVodInterstitialIfNeeded(playheadPosition: Long) {
        // Picks the first interstitial whose window from resolvePositionMs up to startPositionMs
        // holds the playhead and whose point is DEFAULT; if sgaiPlugin has no session for it,
        // nothing resolves this call.
        interstitialMap.values.findNextUnresolvedInterstitial(playheadPosition)
            ?.let { interstitial ->
                sgaiPlugin.getInterstitialSession(interstitial)?.let { session ->
                    AdsLogger.d {
                        "resolveVodInterstitialIfNeeded: Resolving ${interstitial.id} at playhead $playheadPosition"
                    }
                    resolveInterstitial(session)
                }
            }
    }

    fun scheduleInterstitials(programDateTime: DateTime, dateRanges: List<DateRange>) {
        if (hasRangeInsertions()) {
            // If the recipe allows live interstitials but enableLiveDAI is off, nothing is
            // scheduled and playback is not initiated here.
            if (enableLiveDAI) {
                scheduleLiveInterstitials(programDateTime, dateRanges)
            } else {
                AdsLogger.d { "Live DAI SGAI has been disabled" }
            }
        } else {
            scheduleVodInterstitials(dateRanges, programDateTime)
        }
    }

    /**
     * @param interstitial bumper or pre-roll interstitial
     */
    fun scheduleVodBumperPreRoll(interstitial: Interstitial) {
        val interstitialSession = sgaiPlugin.scheduleInterstitial(interstitial)
        // The marker is added even when sgaiPlugin returns no session.
        sgaiPlugin.addTimelineMarker(
            TimelineMarker(
                interstitial.startPositionMs,
                interstitial.endPositionMs,
                interstitial.id,
                null,
                interstitialSession,
            ),
        )
        interstitialSession?.let {
            // With no start offset, the pre-roll is resolved now. With an offset, it is reported
            // with no assets and its insertion point loses its static part.
            if (initialPositionMs == null) {
                // resolve bumper pre-roll insertions
                resolveInterstitial(interstitialSession)
            } else {
                it.notifyAssetsReady(emptyList(), null)
                // immediately remove the insertion point after we have reported assets
                insertionPointMap[interstitial.id]?.removeStatic()
            }
        }
    }

    fun scheduleVodInterstitials(dateRanges: List<DateRange>, programDateTime: DateTime) {
        // Both VOD maps are rebuilt on every call, so a repeat call replaces earlier entries
        // instead of adding to them.
        insertionPointMap.clear()
        interstitialMap.clear()
        groupVodInsertionPoints(dateRanges, programDateTime).values.forEach { (insertionPoint, interstitial) ->
            insertionPointMap[interstitial.id] = insertionPoint
            interstitialMap[interstitial.id] = interstitial
            when (interstitial.type) {
                InterstitialType.Preroll -> {
                    scheduleVodBumperPreRoll(interstitial)
                }
                InterstitialType.Midroll -> {
                    scheduleVodMidRoll(interstitial)
                }
                // Post-rolls stay in the maps but get no session or marker.
                InterstitialType.Postroll -> {
                    // ignore postroll
                    AdsLogger.d { "ignore PostRoll: $interstitial" }
                }
            }
        }
        // force initiate playback when nothing is scheduled
        if (sgaiPlugin.isNothingScheduled()) {
            sgaiPlugin.initiatePlayback()
        }
    }

    /**
     * @param interstitial interstitial with type mid roll from manifest
     */
    fun scheduleVodMidRoll(interstitial: Interstitial) {
        // With ads disabled the mid-roll stays in the maps but gets no session or marker.
        if (isAdDisabled) return

        val interstitialSession = sgaiPlugin.scheduleInterstitial(interstitial)
        sgaiPlugin.addTimelineMarker(
            TimelineMarker(
                interstitial.startPositionMs,
                interstitial.endPositionMs,
                interstitial.id,
                null,
                interstitialSession,
            ),
        )
        // Scheduling acts now only when a start offset is set; otherwise
        // resolveVodInterstitialIfNeeded handles the mid-roll from playhead updates.
        initialPositionMs?.let { initialPositionMs ->
            interstitialSession?.let {
                when {
                    // Offset 125000 with start 120000 passes the mid-roll through with no assets.
                    // Offset 115000 with resolve 110000 and start 120000 resolves it now. An
                    // offset equal to the start takes the second case.
                    initialPositionMs > interstitial.startPositionMs -> {
                        // seek to content post midroll offset, make mid roll is passthrough,
                        it.notifyAssetsReady(emptyList(), null)
                        return
                    }
                    interstitial.resolvePositionMs?.let { it <= initialPositionMs } == true -> {
                        resolveInterstitial(interstitialSession)
                    }
                }
            }
        }
    }

    /**
     * A break that already has a session only gets its end updated, and only once the end is
     * known; endAt takes a length, so start 0 and end 25000 give 25000.
     */
    private fun scheduleBreak(break_: Break) {
        AdsLogger.d { "scheduleBreak: $break_" }
        if (breakSessionMap.containsKey(break_.id)) {
            breakSessionMap[break_.id]!!.let {
                if (break_.endPositionMs != null) {
                    it.endAt(break_.endPositionMs - break_.startPositionMs)
                    sgaiPlugin.updateBreakSession(it)
                }
            }
        } else {
            // A null from sgaiPlugin leaves no entry, so the same break is offered again on its
            // next tag.
            sgaiPlugin.scheduleBreak(break_)?.let {
                breakSessionMap[break_.id] = it
                if (break_.endPositionMs != null) {
                    it.endAt(break_.endPositionMs - break_.startPositionMs)
                }
            }
        }
    }

    private fun scheduleLiveInterstitials(playheadTime: DateTime, dateRanges: List<DateRange>) {
        AdsLogger.d { "scheduleLiveInterstitials size = ${dateRanges.size}" }

        // Tags are handled in list order, so an interstitial tag attaches to the latest break tag
        // before it, possibly from an earlier call; tags with no CLASS or another class are
        // ignored.
        dateRanges.forEach { dateRange ->
            val dateRangeMap = dateRange.map
            val clazz = dateRangeMap["CLASS"] ?: return@forEach
            when (clazz) {
                "com.evtetec.media.break.v1" -> {
                    openBreak = processBreakTag(dateRange, playheadTime)
                }
                "com.apple.hls.interstitial" -> {
                    openBreak?.let { break_ ->
                        processInterstitialTag(dateRange, playheadTime, dateRangeMap, break_)
                    }
                }
            }
        }
        // force initiate playback, if nothing scheduled && not liveFirstEmptyInterstitialScheduled.
        if (sgaiPlugin.isNothingScheduled() && !liveFirstEmptyInterstitialScheduled) {
            liveFirstEmptyInterstitialScheduled = true
            sgaiPlugin.initiatePlayback()
        }
    }

    private fun Collection<BreakSession>.findNextUnresolvedBreak(playheadPosition: Long): BreakSession? {
        return firstOrNull { breakSession ->
            breakSession.shouldResolve(playheadPosition)
        }
    }

    private fun Collection<Interstitial>.findNextUnresolvedInterstitial(playheadPosition: Long): Interstitial? {
        return firstOrNull { interstitial ->
            interstitial.isWithinTimeMs(playheadPosition)
        }
    }

    /**
     * A session can be resolved if it is not already resolved or resolving,
     * and if it is in its zone to be resolved: within the break, or within resolveLeadingTime before its start
     */
    private fun BreakSession.shouldResolve(playheadPosition: Long): Boolean {
        // A break starting at 60000 with a 10000 ms lead is due from 50000 to 59999 and wherever
        // isPositionWithinBreak accepts the playhead; only DEFAULT points qualify, and the window
        // start is clamped at 0.
        val insertionPoint = breakInsertionPointMap[breakData.id] ?: return false
        val canResolve = insertionPoint.resolveState == ResolveState.DEFAULT
        val playheadOnsBreak = isPositionWithinBreak(playheadPosition)
        val playHeadStartInMs = (breakData.startPositionMs - resolveLeadingTime).coerceAtLeast(0)
        val canSuppressBreak = playheadOnsBreak || (playheadPosition in playHeadStartInMs until breakData.startPositionMs)

        return canResolve && canSuppressBreak
    }

    private fun Interstitial.isWithinTimeMs(playheadPosition: Long): Boolean {
        val insertionPoint = insertionPointMap[id] ?: return false
        // A resolve position is required, so bumpers and pre-rolls never qualify; resolve 110000
        // with start 120000 accepts 110000 through 119999.
        return resolvePositionMs != null &&
            playheadPosition >= resolvePositionMs &&
            playheadPosition < startPositionMs &&
            insertionPoint.resolveState == ResolveState.DEFAULT
    }
}
