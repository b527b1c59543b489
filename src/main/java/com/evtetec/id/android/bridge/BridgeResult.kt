/*
 * Maps a flow result reported by the web page onto a FlowResult; the result is a flow, an event
 * name and optional JSON data. toFlowResult picks a handler by flow. Each handler checks for its
 * single success name and treats any other name as the user cancelling that flow. The error flow
 * and unknown flows go to onError. Payloads are parsed with Gson, and a failed parse becomes an
 * invalid-JSON error instead of an exception.
 */
package com.evtetec.id.android.bridge

import androidx.annotation.Keep
import com.evtetec.id.android.error.TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE
import com.evtetec.id.android.error.TelemetryErrorCategory.ERROR_CATEGORY_UNKNOWN
import com.evtetec.id.android.error.TelemetryErrorCode.ERROR_CODE_INVALID_JSON
import com.evtetec.id.android.error.TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE
import com.evtetec.id.android.model.EmailVerificationResult
import com.evtetec.id.android.model.NewslettersResult
import unnamed.GsonContext
import unnamed.JsonObject

@Keep
internal data class BridgeResult(
    val flow: String,
    val name: String,
    val data: JsonObject?
) {
    /**
     * Success needs both the success name and parsed data whose status equals COMPLETED. For
     * example, email-verification-success with status pending gives an invalid-JSON Error carrying
     * the raw data. Any other name, such as email-verification-failure, counts as a cancellation.
     */
    private fun onEmailVerification(): FlowResult {
        return if (name == EMAIL_VERIFICATION_SUCCESS) {
            val result = data?.parseData<EmailVerificationResult>()
            if (result?.status == COMPLETED) {
                FlowResult.EmailVerificationSuccess
            } else {
                FlowResult.Error(
                    ERROR_CODE_INVALID_JSON,
                    ERROR_CATEGORY_CLIENT_FAILURE,
                    "data($data)"
                )
            }
        } else {
            FlowResult.UserCancelled(flow)
        }
    }

    /**
     * Also reached for flows that toFlowResult does not recognise, so only the name decides.
     * json:failure becomes an invalid-JSON client error, and user-cancelled keeps the reported
     * flow. Anything else is an unexpected-response error with the data attached.
     */
    private fun onError(): FlowResult {
        return when (name) {
            JSON_FAILURE -> {
                FlowResult.Error(
                    ERROR_CODE_INVALID_JSON,
                    ERROR_CATEGORY_CLIENT_FAILURE,
                    "data($data)"
                )
            }
            USER_CANCELLED -> {
                FlowResult.UserCancelled(flow)
            }
            else -> {
                FlowResult.Error(ERROR_CODE_UNEXPECTED_RESPONSE, ERROR_CATEGORY_UNKNOWN, "data($data)")
            }
        }
    }

    /**
     * Profile, login, reauth and register carry no payload. Only the exact success name counts, so
     * a failure name and user-cancelled both map to UserCancelled.
     */
    private fun onGetProfile(): FlowResult {
        return if (name == PROFILE_SUCCESS) {
            FlowResult.ProfileSuccess
        } else {
            FlowResult.UserCancelled(flow)
        }
    }

    private fun onLogin(): FlowResult {
        return if (name == LOGIN_SUCCESS) {
            FlowResult.LoginSuccess
        } else {
            FlowResult.UserCancelled(flow)
        }
    }

    /**
     * Matched against marketing-opt-in-success. The payload must deserialize into
     * NewslettersResult; missing or malformed data gives an invalid-JSON Error instead of a
     * success.
     */
    private fun onNewsLetters(): FlowResult {
        return if (name == NEWSLETTERS_SUCCESS) {
            val result = data?.parseData<NewslettersResult>()
            if (result != null) {
                FlowResult.NewslettersSuccess(result)
            } else {
                FlowResult.Error(
                    ERROR_CODE_INVALID_JSON,
                    ERROR_CATEGORY_CLIENT_FAILURE,
                    "data($data)"
                )
            }
        } else {
            FlowResult.UserCancelled(flow)
        }
    }

    private fun onReauth(): FlowResult {
        return if (name == REAUTH_SUCCESS) {
            FlowResult.ReauthSuccess
        } else {
            FlowResult.UserCancelled(flow)
        }
    }

    private fun onRegister(): FlowResult {
        return if (name == REGISTER_SUCCESS) {
            FlowResult.RegisterSuccess
        } else {
            FlowResult.UserCancelled(flow)
        }
    }

    /**
     * Returns null for a null object or when Gson throws, so callers treat both cases as invalid
     * data. A new GsonContext is created on each call.
     */
    private inline fun <reified T : Any> JsonObject?.parseData(): T? {
        if (this == null) return null
        return try {
            GsonContext().fromJson(this, T::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Called by IdentityBridge.flowResult. For example, flow login with name login-success gives
     * LoginSuccess, while login with login-failure gives UserCancelled(login).
     */
    internal fun toFlowResult(): FlowResult {
        return when (flow) {
            EMAIL_VERIFICATION -> onEmailVerification()
            ERROR -> onError()
            LOGIN -> onLogin()
            NEWSLETTERS -> onNewsLetters()
            PROFILE -> onGetProfile()
            REAUTH -> onReauth()
            REGISTER -> onRegister()
            else -> onError()
        }
    }

    /**
     * The flow values also serve as FlowResult flow tags. The failure names are not matched in
     * this class, because any name other than the success one already leads to cancellation.
     */
    companion object {
        // region flow
        const val EMAIL_VERIFICATION = "email-verification"
        const val ERROR = "error"
        const val LOGIN = "login"
        const val NEWSLETTERS = "newsletters"
        const val PROFILE = "profile"
        const val REAUTH = "reauth"
        const val REGISTER = "register"
        // endregion

        // region name
        const val EMAIL_VERIFICATION_SUCCESS = "email-verification-success"
        const val COMPLETED = "completed"
        const val JSON_FAILURE = "json:failure"
        const val LOGIN_FAILURE = "login-failure"
        const val LOGIN_SUCCESS = "login-success"
        const val NEWSLETTERS_SUCCESS = "marketing-opt-in-success"
        const val PROFILE_FAILURE = "profile-failure"
        const val PROFILE_SUCCESS = "profile-success"
        const val REAUTH_FAILURE = "reauth-failure"
        const val REAUTH_SUCCESS = "reauth-success"
        const val REGISTER_FAILURE = "register-failure"
        const val REGISTER_SUCCESS = "register-success"
        // endregion

        const val ID_FLOW = "id-flow"
        const val TIMEOUT = "timeout"
        const val USER_CANCELLED = "user-cancelled"
        const val EMAIL_VERIFICATION_FAILURE = "email-verification-failure"
    }
}
