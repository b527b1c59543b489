/*
 * Holds a request parsed from the page's JSON: an optional callback name, a data object and a list
 * of keys. It answers the page through that named callback.
 */
package com.evtetec.id.android.bridge

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AliasNames
import unnamed.JsonObject
import unnamed.Optional

@Keep
internal class BridgeMessage {

    @Optional @AliasNames("callback") internal var callback: String? = null
    @field:[Optional AliasNames("data")] internal var data: JsonObject? = null
    @field:[Optional AliasNames("keys")] internal var keys: List<String>? = null

    fun executeCallback(jsExecutor: JavascriptExecutor, parameter: String? = null, error: String? = null) {
        if (callback != null) {
            // Calls the named JS callback with the parameter, or an empty object when there is
            // none, and an error object whose error string is empty when no error is given.
            jsExecutor.executeJavascript("identitySDKToUI[\"$callback\"](${parameter ?: "{}"}, {\"error\":\"${error ?: ""}\"})")
        }
    }
}
