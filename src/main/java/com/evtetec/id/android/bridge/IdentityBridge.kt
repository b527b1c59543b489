/*
 * Serves the calls the embedded web page makes into the SDK and answers by running JavaScript in
 * the WebView. Each incoming call is a JSON string that Gson parses into a BridgeMessage or
 * BridgeResult, and the answer goes through the message's callback. setData and getData move
 * values between the page and two stores, secure local storage and shared storage, keyed with the
 * listener's apiEventKey; SSO tokens are kept in both. Failures are logged, and they are recorded
 * as telemetry codes whenever an apiEventKey exists. Flow outcomes and most listener notifications
 * are launched on the injected defaultScope.
 */
package com.evtetec.id.android.bridge

import android.content.Context
import android.webkit.WebView
import com.evtetec.id.android.Identity
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.core.deviceregistration.RegisteredDevice
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder
import com.evtetec.id.android.core.guest.GuestHolder
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.core.swid.SWID
import com.evtetec.id.android.core.token.TokenResponse
import com.evtetec.id.android.core.utilities.GsonUtils
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.error.TelemetryErrorCategory.ERROR_CATEGORY_CLIENT_FAILURE
import com.evtetec.id.android.error.TelemetryErrorCode.ERROR_CODE_INVALID_JSON
import com.evtetec.id.android.error.TelemetryErrorCode.ERROR_CODE_INVALID_VALUE
import com.evtetec.id.android.error.TelemetryErrorCode.ERROR_CODE_UNEXPECTED_RESPONSE
import com.evtetec.id.android.session.Session
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.storage.SharedStorage
import com.evtetec.id.android.telemetry.Telemetry
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParseException as DeserializationException
import unnamed.JsonObject
import unnamed.TypeToken

/**
 * Storage keys are prefixed with the client id. For example, client id abc gives abc.guest,
 * abc.registered_device and abc.token, and storeDataEntry compares incoming keys against these.
 */
fun IdentityConfig.guestKey(): String = "$clientId.guest"

fun IdentityConfig.registeredDeviceKey(): String = "$clientId.registered_device"

fun IdentityConfig.tokenKey(): String = "$clientId.token"

/**
 * Top-level wrappers with explicit JVM names, so Java callers get static methods guestKeyOf,
 * registeredDeviceKeyOf and tokenKeyOf.
 */
@JvmName("guestKeyOf")
fun guestKey(identityConfig: IdentityConfig): String = identityConfig.guestKey()

@JvmName("registeredDeviceKeyOf")
fun registeredDeviceKey(identityConfig: IdentityConfig): String = identityConfig.registeredDeviceKey()

@JvmName("tokenKeyOf")
fun tokenKey(identityConfig: IdentityConfig): String = identityConfig.tokenKey()

class IdentityBridge(private val webView: WebView, private val listener: JavascriptBridgeListener) : BaseBridge {
    // Posts to the view's message queue so loadUrl runs on the UI thread. A javascript: URL runs
    // the script in the currently loaded page.
    private val javascriptExecutor = object : JavascriptExecutor {
        override fun executeJavascript(js: String) {
            stumper.d(TAG, "JS -> Web // executeJavascript")
            webView.post {
                webView.loadUrl("javascript:$js")
            }
        }
    }

    @Inject
    internal lateinit var identityConfig: IdentityConfig

    @Inject
    internal lateinit var defaultScope: CoroutineScope

    @Inject
    internal lateinit var context: Context

    @Inject
    internal lateinit var stumper: Stumper

    @Inject
    internal lateinit var session: Session

    @Inject
    internal lateinit var guestHolder: GuestHolder

    @Inject
    internal lateinit var registeredDeviceHolder: RegisteredDeviceHolder

    @Inject
    internal lateinit var sharedStorage: SharedStorage

    @Inject
    internal lateinit var secureStorage: LocalStorage

    @Inject
    internal lateinit var telemetry: Telemetry

    @Inject
    internal lateinit var swid: SWID

    // Set by pageReady, cleared by close, and reported by isPageReady.
    private var pageReadyState: Boolean = false

    private val gson = GsonUtils.createStandardGson()

    // Fills every @Inject field, so it must finish before any bridge method touches storage,
    // telemetry or logging.
    init {
        DIDagger.component.inject(this)
    }

    companion object {
        const val TAG = "IdentityBridge"

        internal const val UI_TO_SDK_BRIDGE_NAME = "identityUIToSDK"
        const val SDK_TO_UI_BRIDGE_NAME = "identitySDKToUI"

        internal const val TOKEN = "token"
        internal const val GUEST = "guest"
        internal const val REGISTERED_DEVICE = "registered_device"
        internal const val SSO_TOKEN = "sso_token"
        internal const val SSO_TOKENS = "sso_tokens"
    }

    // Builds JSON member fragments for getData. sso_tokens is read from shared storage and every
    // other key from secure storage. Keys with no stored value are skipped, so keys [token,
    // missing] with a stored token give the single entry "token":{...}. Stored strings are
    // inserted as they are, so they must already be JSON text.
    private fun buildResponse(keys: List<String>): List<String> {
        val data = arrayListOf<String>()
        keys.forEach {
            val value = if (it == SSO_TOKENS) {
                sharedStorage.get(
                    it, String::class.java, listener.apiEventKey
                )?.let { json ->
                    "\"$it\":$json"
                }
            } else {
                secureStorage.getOptional(
                    it, null, String::class.java, listener.apiEventKey
                )?.let { json -> "\"$it\":$json" }
            }

            if (value != null) {
                data.add(value)
            }
        }

        return data
    }

    // Merges both stores. When a key exists in both, the secure storage value wins because it is
    // on the right of the plus.
    private fun getSSOTokens(): Map<String, String> {
        val sharedStorageMap = sharedStorage.get(SSO_TOKENS, Map::class.java, listener.apiEventKey) as Map<String, String>?
            ?: emptyMap()

        val secureStorageMap = secureStorage.get(
            SSO_TOKENS, emptyMap<String,String>(), Map::class.java, listener.apiEventKey
        ) as Map<String, String>? ?: emptyMap()

        return (sharedStorageMap + secureStorageMap)
    }

    // Hands the result to Identity on defaultScope, so the bridge call returns without waiting for
    // it.
    private fun setFlowResult(result: FlowResult): Job = defaultScope.launch {
        Identity.setFlowResult(result)
    }

    // Replaces the whole SSO token map after dropping empty values; for example, {a:x, b:""} is
    // stored as {a:x}. If nothing remains, including for a null map, the entry is removed from
    // both stores and true is returned. Otherwise the returned flag comes from the shared storage
    // put.
    private fun setSSOTokensDataEntry(ssoTokenMap: Map<String, String>?): Boolean {
        val clean = mutableMapOf<String, String>()

        if (ssoTokenMap != null) {
            for ((key, value) in ssoTokenMap) {
                if (value.isNotEmpty()) {
                    clean[key] = value
                }
            }
        }

        if (clean.isEmpty()) {
            secureStorage.remove(SSO_TOKENS, listener.apiEventKey)
            // SharedStorage.remove is wrapped in runBlocking, so the calling thread waits until it
            // completes.
            runBlocking {
                sharedStorage.remove(SSO_TOKENS, listener.apiEventKey)
            }
            return true
        }

        secureStorage.put(SSO_TOKENS, clean, Map::class.java, listener.apiEventKey)
        return sharedStorage.put(SSO_TOKENS, clean, Map::class.java, listener.apiEventKey)
    }

    // Saves one setData entry to secure storage as JSON text and returns whether it was stored.
    // Tokens are parsed as TokenResponse and converted before saving. Registered devices are also
    // pushed into registeredDeviceHolder. SSO keys are refused here because setData handles them
    // separately. A null value, or any exception, returns false after a telemetry code and a
    // warning.
    private fun storeDataEntry(key: String, value: Any?): Boolean {
        return try {
            if (value != null) {
                when (key) {
                    tokenKey(identityConfig) -> {
                        // Round-trips through JSON to turn the generic parsed value into a
                        // TokenResponse. A value that does not fit throws and lands in the catch
                        // below.
                        val tokenResponse = gson.fromJson(gson.toJson(value), TokenResponse::class.java)
                        secureStorage.put(
                            key,
                            gson.toJson(tokenResponse.toToken()),
                            String::class.java,
                            listener.apiEventKey
                        )
                    }
                    guestKey(identityConfig) -> secureStorage.put(key, gson.toJson(value), String::class.java, listener.apiEventKey)
                    registeredDeviceKey(identityConfig) -> {
                        val registeredDevice = gson.fromJson(gson.toJson(value), RegisteredDevice::class.java)
                        registeredDeviceHolder.set(registeredDevice)
                        secureStorage.put(key, gson.toJson(value), String::class.java, listener.apiEventKey)
                    }
                    SSO_TOKEN, SSO_TOKENS -> false
                    else -> {
                        secureStorage.put(key, gson.toJson(value), String::class.java, listener.apiEventKey)
                    }
                }
            } else {
                listener.apiEventKey?.let {
                    telemetry.appendCodes(
                        it,
                        ERROR_CATEGORY_CLIENT_FAILURE,
                        ERROR_CODE_INVALID_VALUE,
                        "error($key(null))"
                    )
                }

                stumper.warn(TAG, "Bridge sent us a null value for $key. Dropping.", LogCategory.BRIDGE)
                false
            }
        } catch (e: Exception) {
            listener.apiEventKey?.let {
                telemetry.appendCodes(
                    it,
                    ERROR_CATEGORY_CLIENT_FAILURE,
                    ERROR_CODE_INVALID_JSON,
                    "error(${e.message})"
                )
            }

            stumper.warn(TAG, "Bridge sent us a value that failed to save", LogCategory.BRIDGE, e)
            false
        }
    }

    // Merges into the existing tokens instead of replacing them: a non-empty value adds or
    // overwrites, and an empty one removes the key. For example, existing {a:1, b:2} with {b:"",
    // c:3} becomes {a:1, c:3}. The result is written to both stores, and the shared storage put
    // decides the returned flag.
    private fun storeSSOTokenDataEntry(ssoTokenMap: Map<String, String>): Boolean {
        // read in the existing tokens. We have to check both SharedStorage and SecureStorage
        val ssoTokens = getSSOTokens().toMutableMap()

        for ((key, value) in ssoTokenMap) {
            if (!value.isNullOrEmpty()) {
                ssoTokens[key] = value
            } else {
                ssoTokens.remove(key)
            }
        }

        secureStorage.put(SSO_TOKENS, ssoTokens.toMap(), Map::class.java, listener.apiEventKey)

        return sharedStorage.put(SSO_TOKENS, ssoTokens.toMap(), Map::class.java, listener.apiEventKey)
    }

    // Removes each listed key from secure storage only, then calls back with no payload. A body
    // without keys still gets the callback, while a Gson parse error propagates to the caller.
    override fun clearData(jsonBody: String) {
        stumper.d(TAG, "JS <- Web // clearData // $jsonBody")
        val bridgeMessage = gson.fromJson(jsonBody, BridgeMessage::class.java)
        bridgeMessage.keys?.forEach {
            secureStorage.remove(it, listener.apiEventKey)
        }

        bridgeMessage.executeCallback(javascriptExecutor)
    }

    // Clears the page-ready flag and hides the loader straight away, then calls complete on
    // defaultScope.
    override fun close() {
        stumper.d(TAG, "JS <- Web // close")
        setPageReady(false)
        listener.hideLoader()
        defaultScope.launch {
            listener.complete()
        }
    }

    // An unparsable body becomes an error-flow result named json:failure that carries the
    // exception message, so a FlowResult is still delivered.
    override fun flowResult(jsonBody: String) {
        stumper.d(TAG, "JS <- Web // flowResult // $jsonBody")
        val result = try {
            gson.fromJson(jsonBody, BridgeResult::class.java)
        } catch (e: Exception) {
            val errorPayload = JsonObject()
            errorPayload.addProperty("error", e.message.toString())
            BridgeResult("error", "json:failure", errorPayload)
        }
        stumper.d(TAG, "flow result: $result")
        setFlowResult(result.toFlowResult())
    }

    // Built on each call, so the identifiers reflect the current state. Nulls are left out of the
    // JSON; for example, a missing registered device simply omits device_id.
    override fun getConfig(jsonBody: String) {
        stumper.d(TAG, "JS <- Web // getConfig // $jsonBody")
        val bridgeMessage = gson.fromJson(jsonBody, BridgeMessage::class.java)
        val bridgeConfig = BridgeConfig(
            context,
            listener.apiEventKey?.conversationId,
            telemetry.sdkInstallId.get(),
            swid.get(),
            listener.identityOptions,
            registeredDeviceHolder.get()?.deviceId
        )
        val response = GsonUtils.createStandardGson(serializeNulls = false).toJson(bridgeConfig)
        bridgeMessage.executeCallback(javascriptExecutor, response)
    }

    override fun getData(jsonBody: String) {
        stumper.d(TAG, "JS <- Web // getData // $jsonBody")
        // Starts as an empty message so the catch block can still call back. If parsing itself
        // failed, the callback stays null and no JS runs.
        var bridgeMessage = BridgeMessage()

        try {
            bridgeMessage = gson.fromJson(jsonBody, BridgeMessage::class.java)
            bridgeMessage.apply {
                this.keys?.let {
                    val jsonList = buildResponse(it)

                    // No requested key had a stored value, so the reply carries the NO_DATA error
                    // and no payload.
                    if (jsonList.isEmpty()) {
                        this.executeCallback(
                            javascriptExecutor,
                            null,
                            BridgeError.NO_DATA.description
                        )
                        return
                    }

                    // Fragments "token":{...} and "guest":{...} become
                    // {"token":{...},"guest":{...}}.
                    val json = jsonList.joinToString(separator = ",", prefix = "{", postfix = "}")

                    this.executeCallback(javascriptExecutor, json)

                    return
                } ?: run {
                    // A message without keys is recorded as an invalid value and answered with an
                    // empty object and no error.
                    listener.apiEventKey?.let {
                        telemetry.appendCodes(
                            it,
                            ERROR_CATEGORY_CLIENT_FAILURE,
                            ERROR_CODE_INVALID_VALUE,
                            "error(getData(keys(null)))"
                        )
                    }

                    this.executeCallback(javascriptExecutor)
                }
            }
        } catch (e: Exception) {
            stumper.e(TAG, e.message.toString())
            // JsonParseException and IllegalStateException count as invalid JSON, and anything
            // else as an unexpected response. In both cases the callback gets no error text.
            if (e is DeserializationException || e is IllegalStateException) {
                listener.apiEventKey?.let {
                    telemetry.appendCodes(
                        it,
                        ERROR_CATEGORY_CLIENT_FAILURE,
                        ERROR_CODE_INVALID_JSON,
                        "error(${e.message})"
                    )
                }
            } else {
                listener.apiEventKey?.let {
                    telemetry.appendCodes(
                        it,
                        ERROR_CATEGORY_CLIENT_FAILURE,
                        ERROR_CODE_UNEXPECTED_RESPONSE,
                        "error(${e.message})"
                    )
                }
            }
            bridgeMessage.executeCallback(javascriptExecutor)
        }
    }

    override fun isPageReady(): Boolean = pageReadyState

    override fun logout() {
        stumper.d(TAG, "JS <- Web // logout")
        session.logout(listener.apiEventKey, listener.identityOptions)
    }

    override fun openUrl(url: String) {
        stumper.d(TAG, "JS <- Web // openUrl // url // $url")
        defaultScope.launch {
            listener.openUrl(url)
        }
    }

    // Sets the flag before notifying the listener on defaultScope, so isPageReady is already true
    // when the listener runs.
    override fun pageReady() {
        stumper.d(TAG, "JS <- Web // pageReady")
        setPageReady(true)
        defaultScope.launch {
            listener.pageReady()
        }
    }

    override fun setCloseBehavior(shouldShowClose: Boolean, shouldPreventBackButtonAction: Boolean) {
        stumper.debug(TAG, "JS <- Web // setCloseBehavior // shouldShowClose: $shouldShowClose, shouldPreventBackButtonAction: $shouldPreventBackButtonAction")
        defaultScope.launch {
            listener.setCloseBehavior(shouldShowClose, shouldPreventBackButtonAction)
        }
    }

    // Stores each key of the message's data object, then answers once: the SETTING_DATA error if
    // any key failed, otherwise success. Later keys are still processed after a failure, so some
    // keys may be saved even when an error is returned.
    override fun setData(jsonBody: String) {
        stumper.debug(TAG, "JS <- Web // setData")
        var bridgeMessage = BridgeMessage()

        try {
            bridgeMessage = gson.fromJson(jsonBody, BridgeMessage::class.java)
            bridgeMessage.apply {
                var shouldExecCallbackWithError = false
                this.data?.apply {
                    this.keySet()?.forEach {
                        val keyWasSuccessfullySet = when (it) {
                            SSO_TOKEN -> {
                                val typeToken = object : TypeToken<Map<String, String>>() {}.type
                                // sso_token merges into the stored map, while sso_tokens replaces
                                // it. Both expect a JSON object of string values; anything else
                                // throws into the catch below.
                                val ssoToken: Map<String, String> = gson.fromJson(this.get(SSO_TOKEN), typeToken)
                                storeSSOTokenDataEntry(ssoToken)
                            }
                            SSO_TOKENS -> {
                                val typeToken = object : TypeToken<Map<String, String>>() {}.type
                                val ssoTokens = gson.fromJson<Map<String, String>>(this.get(SSO_TOKENS), typeToken)
                                setSSOTokensDataEntry(ssoTokens)
                            }
                            else -> storeDataEntry(it, this.get(it))
                        }

                        if (!keyWasSuccessfullySet) {
                            shouldExecCallbackWithError = true
                        }
                    }
                }

                if (shouldExecCallbackWithError) {
                    this.executeCallback(javascriptExecutor, null, BridgeError.SETTING_DATA.description)
                    return
                }

                this.executeCallback(javascriptExecutor)
            }
        } catch (e: Exception) {
            stumper.e(TAG, e.message.toString())
            // Parse problems reply with the JAVASCRIPT error, and other exceptions reply without
            // error text. Keys stored before the exception remain stored.
            if (e is DeserializationException || e is IllegalStateException) {
                listener.apiEventKey?.let {
                    telemetry.appendCodes(
                        it,
                        ERROR_CATEGORY_CLIENT_FAILURE,
                        ERROR_CODE_INVALID_JSON,
                        "error(${e.message})"
                    )
                }
                bridgeMessage.executeCallback(javascriptExecutor, null, BridgeError.JAVASCRIPT.description)
            } else {
                listener.apiEventKey?.let {
                    telemetry.appendCodes(
                        it,
                        ERROR_CATEGORY_CLIENT_FAILURE,
                        ERROR_CODE_UNEXPECTED_RESPONSE,
                        "error(${e.message})"
                    )
                }
                bridgeMessage.executeCallback(javascriptExecutor)
            }
        }
    }

    override fun setPageReady(isPageReady: Boolean) {
        pageReadyState = isPageReady
    }

    // Calls the listener directly on the calling thread, unlike openUrl, pageReady and
    // setCloseBehavior, which launch on defaultScope.
    override fun showLoader(visible: Boolean) {
        stumper.d(TAG, "JS <- Web // showLoader // $visible")
        if (visible) {
            listener.showLoader()
        } else {
            listener.hideLoader()
        }
    }
}
