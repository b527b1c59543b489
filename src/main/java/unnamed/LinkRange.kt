package unnamed

import android.net.Uri

/** A link in a text: the characters from start, length long, lead to uri. */
data class LinkRange(
    val length: Int,
    val start: Int,
    val uri: Uri,
)
