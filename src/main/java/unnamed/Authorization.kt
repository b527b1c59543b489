/*
 * Wraps account, provider, authentication type and token data, and exposes them as one JSON
 * object.
 */
package unnamed

import org.json.JSONObject

data class Authorization(
    val accountId: String?,
    val providerName: String?,
    val authType: String?,
    val tokenInfo: TokenInfo?,
) {
    /**
     * Built once at construction, so toJson returns the same object every call, and JSONObject.put
     * with a null value drops the key, so null fields are left out.
     */
    private val json = JSONObject().apply {
        put("accountId", this@Authorization.accountId)
        put("provider", this@Authorization.providerName)
        put("authenticationType", this@Authorization.authType)
        put("customData", this@Authorization.tokenInfo?.json)
    }

    fun toJson(): JSONObject = json

    companion object
}
