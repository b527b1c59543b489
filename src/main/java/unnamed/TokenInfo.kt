/*
 * Holds token fields and builds their JSONObject once, at construction. A null field is left out
 * by put.
 */
package unnamed

import org.json.JSONObject

data class TokenInfo(val token: String?, val tokenType: String?, val resource: String?) {
    companion object

    val json: JSONObject = JSONObject().apply {
        put("token", token)
        put("tokenType", tokenType)
        put("resource", resource)
    }
}
