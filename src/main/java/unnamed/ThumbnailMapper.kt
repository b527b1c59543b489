package unnamed

import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.Thumbnail

/** A raw thumbnail as the image a card shows. */
object ThumbnailMapper {

    /** The image at the thumbnail's URL; null when the thumbnail has no URL. */
    @JvmStatic
    fun toImageModel(thumbnail: Thumbnail): ImageModel? = thumbnail.url?.let { ImageModel(it) }

    /** The image at the raw image's URL; null when it has no URL. */
    @JvmStatic
    fun toImageModel(image: Image): ImageModel? = image.url?.let { ImageModel(it) }
}
