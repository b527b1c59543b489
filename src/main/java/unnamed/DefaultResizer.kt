package unnamed

import coil3.size.Size

/** Asks for every image as its URL names it. */
class DefaultResizer : Resizer {
    override fun resize(url: String, size: Size): String = url
}
