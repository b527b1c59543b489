// Stand-in for the consent-management SDK's headless entry point (com.lansano.otpublishers.headless),
// which no registry serves. It keeps the consent of each category group in the app's preferences:
// startSDK answers success, groups start opted in for strictly necessary and opted out otherwise,
// and the preference centre has no UI (showing it confirms the current choices as soon as the main
// thread is free, so a listener added right after showing it hears the confirmation).
package com.lansano.otpublishers.headless.Public

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.Response.OTResponse

class OTPublishersHeadlessSDK(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val listeners = mutableListOf<OTEventListener>()

    @Volatile
    private var started = false

    /** Null until a profile was synced. */
    var profileId: String? = null
        private set

    fun startSDK(storageLocation: String, domainIdentifier: String, languageCode: String, params: OTSdkParams?, callback: OTCallback) {
        if (storageLocation.isBlank() || domainIdentifier.isBlank()) {
            callback.onFailure(OTResponse("startSDK", 1, "Storage location and domain are required", null))
            return
        }
        profileId = params?.profileSyncParams?.identifier ?: profileId
        started = true
        callback.onSuccess(OTResponse("startSDK", 0, "Success", null))
    }

    fun renameProfile(params: OTRenameProfileParams, callback: OTCallback) {
        profileId = params.newProfileID
        callback.onSuccess(OTResponse("renameProfile", 0, "Success", null))
    }

    /** 1 opted in, 0 opted out, -1 before the SDK was started. */
    fun getConsentStatusForGroupId(groupId: String): Int {
        if (!started) return -1
        return prefs.getInt(groupId, if (groupId == STRICTLY_NECESSARY) 1 else 0)
    }

    fun updatePurposeConsent(groupId: String, consent: Boolean) {
        prefs.edit().putInt(groupId, if (consent) 1 else 0).apply()
    }

    /** Script that hands the consent state to a web view; null before the SDK was started. */
    val otConsentJSForWebView: String?
        get() = if (!started) null else
            "window.OneTrustConsent=" + prefs.all.entries.joinToString(",", "{", "}") { "\"${it.key}\":${it.value}" } + ";"

    fun addEventListener(activity: Activity, listener: OTEventListener) {
        listeners += listener
    }

    fun showPreferenceCenterUI(activity: Activity) {
        listeners.toList().forEach { it.onShowPreferenceCenter() }
        Handler(Looper.getMainLooper()).post {
            listeners.toList().forEach { it.onPreferenceCenterConfirmChoices() }
        }
    }

    fun dismissUI(activity: Activity) {
        listeners.toList().forEach { it.allSDKViewsDismissed("dismissed") }
        listeners.clear()
    }

    companion object {
        private const val PREFS = "ot_headless_stand_in"
        const val STRICTLY_NECESSARY = "C0001"
    }
}
