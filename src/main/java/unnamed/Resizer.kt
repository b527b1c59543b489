package unnamed

import coil3.size.Size

/** Rewrites an image URL so that the server returns the image at (about) the size it is drawn at. */
fun interface Resizer {
    fun resize(url: String, size: Size): String
}
