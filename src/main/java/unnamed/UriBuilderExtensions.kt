package unnamed

import android.net.Uri

/** Appends query parameters to a Uri.Builder. */
object UriBuilderExtensions {
    @JvmStatic
    fun Uri.Builder.appendQueryParameters(parameters: Map<String, Any?>): Uri.Builder = apply {
        parameters.forEach { (name, value) -> appendQueryParameter(name, value?.toString()) }
    }
}
