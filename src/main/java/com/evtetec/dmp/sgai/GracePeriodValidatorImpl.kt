/*
 * Records how each interstitial asset session ended and decides from those records whether an
 * interstitial session should trigger. observeAssetSession must be subscribed for ended, canceled
 * and failed events to write PLAYED, CANCELLED or FAILED into statusMap, and a later event
 * overwrites an earlier one. shouldTrigger considers only assets with null subType and is true
 * when each is PLAYED or FAILED and at least one is PLAYED; resetStatus removes those sessions'
 * entries.
 */
package com.evtetec.dmp.sgai

import androidx.annotation.VisibleForTesting
import com.evtetec.dmp.sgai.AssetStatus.CANCELLED
import com.evtetec.dmp.sgai.AssetStatus.FAILED
import com.evtetec.dmp.sgai.AssetStatus.PLAYED
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.InterstitialSession
import io.reactivex.Completable

internal class GracePeriodValidatorImpl : GracePeriodValidator {

    @VisibleForTesting
    val statusMap: MutableMap<Asset, AssetStatus> = mutableMapOf()

    override fun observeAssetSession(remoteSession: AssetSession): Completable {
        val asset = remoteSession.asset
        return Completable.mergeArray(
            remoteSession.ended.doOnNext {
                statusMap[asset] = PLAYED
            }.ignoreElements(),
            remoteSession.canceled.doOnNext {
                statusMap[asset] = CANCELLED
            }.ignoreElements(),
            remoteSession.failed.doOnNext {
                statusMap[asset] = FAILED
            }.ignoreElements(),
        )
    }

    override fun resetStatus(interstitialSession: InterstitialSession) {
        interstitialSession.assetSessions?.forEach { remoteSession ->
            statusMap.remove(remoteSession.asset)
        }
    }

    override fun shouldTrigger(interstitialSession: InterstitialSession): Boolean {
        // Null assetSessions gives false; an empty list passes the loop, but any() then returns
        // false.
        val set = interstitialSession.assetSessions?.asSequence()
            ?.map { it.asset }
            ?.filter { it.subType == null }
            ?: return false

        for (asset in set) {
            when (statusMap[asset]) {
                PLAYED, FAILED -> {
                    continue
                }

                else -> {
                    return false
                }
            }
        }
        return set.any { statusMap[it] == PLAYED }
    }
}
