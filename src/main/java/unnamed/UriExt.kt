package unnamed

import android.net.Uri

/**
 * This URI with the query parameter [name] set to [value]: a value the URI already has under that
 * name is replaced, the other parameters are kept in their order.
 */
fun Uri.appendParameter(name: String, value: String): Uri {
    val builder = buildUpon().clearQuery()
    for (key in queryParameterNames) {
        if (key != name) {
            for (existing in getQueryParameters(key)) builder.appendQueryParameter(key, existing)
        }
    }
    return builder.appendQueryParameter(name, value).build()
}
