// Stand-in for the consent-management SDK's headless entry point (com.lansano.otpublishers.headless),
// which no registry serves. It keeps the consent of each category group in the app's preferences:
// startSDK answers success, groups start opted in for strictly necessary and opted out otherwise.
// Its preference centre is a plain dialog on the main thread: one checkbox (labelled with the group id)
// per category group the SDK was asked about, and a confirm button that stores the changed choices and then
// tells the listeners that the choices were confirmed.
package com.lansano.otpublishers.headless.Public

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.LinearLayout
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.Response.OTResponse

class OTPublishersHeadlessSDK(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val listeners = mutableListOf<OTEventListener>()
    private val askedGroups = java.util.Collections.synchronizedSet(linkedSetOf<String>())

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
        askedGroups += groupId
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
            val boxes = askedGroups.toList().map { group ->
                CheckBox(activity).apply { text = group; tag = group; isChecked = getConsentStatusForGroupId(group) == 1 }
            }
            val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; boxes.forEach { addView(it) } }
            AlertDialog.Builder(activity).setView(list).setPositiveButton("Confirm my choices") { _, _ ->
                boxes.filter { it.isChecked != (getConsentStatusForGroupId(it.tag as String) == 1) }
                    .forEach { updatePurposeConsent(it.tag as String, it.isChecked) }
                listeners.toList().forEach { it.onPreferenceCenterConfirmChoices() }
            }.show()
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
