/*
 * Lets the bridge act on the host screen: the suspend calls finish or change the screen, and the
 * loader calls are plain functions.
 */
package com.evtetec.id.android.bridge

import com.evtetec.id.android.core.configuration.IdentityOptions
import com.evtetec.id.android.telemetry.TelemetryEventKey

/**
 * What the bridge asks of the screen hosting the page.
 */
interface JavascriptBridgeListener {
    /**
     * Both values are nullable, so a listener may supply no options or no telemetry key.
     */
    val apiEventKey: TelemetryEventKey?
    val identityOptions: IdentityOptions?

    suspend fun complete()
    fun hideLoader()
    fun showLoader()
    suspend fun openUrl(url: String)
    suspend fun pageReady()
    suspend fun setCloseBehavior(showClose: Boolean, preventBack: Boolean)
}
