package unnamed

import android.util.Base64
import com.evtetec.entitlement.dtci.DtciTokenPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

/**
 * Reads a session token (a JWT) into its payload: the middle of its three dot-separated parts,
 * base64url-encoded JSON. A token that is not of that form goes to [fetchToken]'s first callback,
 * a payload that is not the expected JSON to its second; either gives null.
 */
class DtciTokenDecoder(moshi: Moshi) : DtciTokenFetcher {
    // The entitlements' expiries are dates, or null for none (SortKey).
    @Suppress("UNCHECKED_CAST")
    private val adapter = moshi.newBuilder()
        .add(SortKey::class.java, OptionalDateAdapter(Rfc3339DateJsonAdapter()) as JsonAdapter<SortKey>)
        .build()
        .adapter(DtciTokenPayload::class.java)

    override fun fetchToken(assertionToken: String, onSuccess: Function1<*, *>, onException: Function1<*, *>): DtciTokenPayload? {
        @Suppress("UNCHECKED_CAST")
        val json = try {
            val parts = assertionToken.split('.')
            require(parts.size == 3) { "A token has three parts" }
            String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            (onSuccess as (Exception) -> Any?)(e)
            return null
        }
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            @Suppress("UNCHECKED_CAST")
            (onException as (Exception) -> Any?)(e)
            null
        }
    }
}
