package unnamed

import android.net.Uri

/** Appends query parameters to a Uri.Builder. */
object UriBuilderExtensions {
    @JvmStatic
    fun appendQueryParameters(builder: Uri.Builder, parameters: Map<String, Any?>): Uri.Builder = builder.apply {
        parameters.forEach { (name, value) -> appendQueryParameter(name, value?.toString()) }
    }
}
