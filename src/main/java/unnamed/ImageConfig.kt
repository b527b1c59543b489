package unnamed

import android.net.Uri
import coil3.size.Dimension
import coil3.size.Size

/**
 * The image loader's resizer: asks for each image at the bucketed width it is drawn at (the
 * "w" parameter, as ImageRequestLoader sets it); an undefined width leaves the URL as it is.
 */
class ImageConfig(private val bucketer: Bucketer) : Resizer {
    override fun resize(url: String, size: Size): String {
        val width = (size.width as? Dimension.Pixels)?.px ?: return url
        if (width <= 0) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("w", bucketer.bucket(width).toString()).build().toString()
    }
}
