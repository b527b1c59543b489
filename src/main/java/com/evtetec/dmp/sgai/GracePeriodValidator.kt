package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.InterstitialSession
import io.reactivex.Completable

/**
 * Tells whether an ad break's grace period is to start, from how its assets' sessions ended
 * (`SGAIPlugin`'s validator).
 */
internal interface GracePeriodValidator {
    fun observeAssetSession(remoteSession: AssetSession): Completable

    fun resetStatus(interstitialSession: InterstitialSession)

    fun shouldTrigger(interstitialSession: InterstitialSession): Boolean
}
