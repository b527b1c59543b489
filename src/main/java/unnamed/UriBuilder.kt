package unnamed

import android.net.Uri
import kotlin.reflect.KClass

/** Builds the deep-link Uri of a destination type and route (DeepLinkUriBuilder). */
interface UriBuilder {
    fun buildUri(destination: KClass<*>, route: String): Uri?
}
