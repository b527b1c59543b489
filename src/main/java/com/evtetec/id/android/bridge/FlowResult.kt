/*
 * Sealed set of outcomes a web flow can end in, which IdentityBridge passes to
 * Identity.setFlowResult. Each variant fixes its flow tag from BridgeResult constants. Login and
 * register success both use the id-flow tag, while UserCancelled overrides flow with whichever
 * flow the page reported.
 */
package com.evtetec.id.android.bridge

import androidx.annotation.Keep
import com.evtetec.id.android.error.TelemetryErrorCategory
import com.evtetec.id.android.error.TelemetryErrorCode
import com.evtetec.id.android.model.NewslettersResult

@Keep
internal sealed class FlowResult(open val flow: String) {
    data object EmailVerificationSuccess : FlowResult(BridgeResult.EMAIL_VERIFICATION)
    data class Error(
        val code: TelemetryErrorCode,
        val category: TelemetryErrorCategory,
        val data: String? = null
    ) : FlowResult(BridgeResult.ERROR)
    data object LoginSuccess : FlowResult(BridgeResult.ID_FLOW)
    data class NewslettersSuccess(val newsletters: NewslettersResult) : FlowResult(BridgeResult.NEWSLETTERS)
    data object ProfileSuccess : FlowResult(BridgeResult.PROFILE)
    data object ReauthSuccess : FlowResult(BridgeResult.REAUTH)
    data object RegisterSuccess : FlowResult(BridgeResult.ID_FLOW)
    data object Timeout : FlowResult(BridgeResult.TIMEOUT)
    data class UserCancelled(override val flow: String) : FlowResult(flow)
}
