/*
 * Turns pod, pause-ad and program-rollover calls into requests on the ad service and maps the pod
 * answers into a single RemotePod. Every pod call goes through toRemotePod. toRemotePod keeps the
 * request's InfoSingle info, so the network timings stay with the mapped result.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle
import com.jalvivik.androidmediaplugin.playio.AdSession

import io.reactivex.Single

/**
 * Resolves pods, pause ads and program rollovers through the ad service: the answer's pods become
 * one resolved [RemotePod] (their assets, trackings and durations in order), keeping the request's
 * network info.
 */
internal class RemoteAdResolverImpl(private val adService: AdService) : RemoteAdResolver {

  /**
   * The interstitial type is sent by its lowercased enum name; for example, Preroll becomes
   * "preroll". A null podUrl is sent as an empty string.
   */
  override fun requestPod(
    session: AdSession,
    type: InterstitialType,
    midRollIndex: Int?,
    durationMs: Long?
  ): InfoSingle<RemotePod> =
    adService.getPod(session.podUrl.orEmpty(), PodRequest(type.name.lowercase(), midRollIndex, durationMs))
      .toRemotePod(midRollIndex, AssetType.LinearAd)

  /**
   * This is the live request: it carries the avail id and both mid-roll indexes. Only midRollIndex
   * is recorded on the resulting pod.
   */
  override fun requestPod(
    session: AdSession,
    duration: Long,
    sessionMidRollIndex: Int,
    midRollIndex: Int,
    availId: String
  ): InfoSingle<RemotePod> =
    adService.getPod(
      session.podUrl.orEmpty(),
      LivePodRequest(availId, midRollIndex, sessionMidRollIndex, duration)
    ).toRemotePod(midRollIndex, AssetType.LinearAd)

  /**
   * A pause ad has no mid-roll index. Its ads are built as interactive assets.
   */
  override fun requestPauseAd(pauseUrl: String): InfoSingle<RemotePod> =
    adService.getPauseAd(pauseUrl).toRemotePod(null, AssetType.InteractiveAd)

  override fun reportProgramRollover(
    adSession: AdSession,
    endingAvailId: String,
    startingAvailId: String,
    sessionMidRollIndex: Int
  ): Single<String> =
    adService.programRollover(
      adSession.rolloverUrl.orEmpty(),
      ProgramRolloverRequest(adSession.id, endingAvailId, startingAvailId, sessionMidRollIndex)
    ).map { it.use { body -> body.string() } }

  /**
   * All of the answer's pods are merged into one. For example, pods of 30000 and 15000 ms holding
   * 2 and 1 ads give one pod of 45000 ms with 3 assets. Any ad whose converter returns null is
   * dropped by mapNotNull.
   */
  private fun InfoSingle<PodResponse>.toRemotePod(midRollIndex: Int?, assetType: AssetType): InfoSingle<RemotePod> =
    InfoSingle(info(), map { response ->
      val pods = response.rawPods.orEmpty()
      val ads = pods.flatMap { it.ads.orEmpty() }
      RemotePod(
        midRollIndex = midRollIndex,
        assets = ads.mapNotNull {
          if (assetType == AssetType.InteractiveAd) it.toInternalPauseAsset(assetType) else it.toInternalVideoAsset(assetType)
        },
        trackings = pods.flatMap { it.trackings.orEmpty() },
        durationMS = pods.sumOf { it.durationMS },
      )
    })
}
