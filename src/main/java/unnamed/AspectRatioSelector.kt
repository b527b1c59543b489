/*
 * Picks one image from cast media metadata for a requested hint type, returning the first image
 * whose width-to-height ratio exactly equals a target ratio derived from that type.
 */
package unnamed

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.common.images.WebImage

class AspectRatioSelector : ImagePicker() {
    override fun onPickImage(media: MediaMetadata?, request: ImageHints): WebImage? = selectBest(media, request.type)
    fun aspectRatio(width: Int, height: Int): Double {
        return if (width == 0 || height == 0) 0.0 else width.toDouble() / height.toDouble()
    }

    fun selectBest(media: MediaMetadata?, aspectRatio: Int): WebImage? {
        val images = media?.images.orEmpty()
        if (images.isEmpty()) return null
        if (images.size == 1) return images.first()
        // Types 0 and 4 target 16:9, all others 1:1; e.g. 1920x1080 matches 16:9.
        val targetRatio = when (aspectRatio) {
            0, 4 -> 1.7777777777777777 // 16:9
            else -> 1.0 // 1:1 default
        }

        for (image in images) {
            val ratio = aspectRatio(image.width, image.height)
            if (ratio == targetRatio) {
                return image
            }
        }
        // No exact match falls back to the first image.
        return images.first()
    }

    companion object
}
