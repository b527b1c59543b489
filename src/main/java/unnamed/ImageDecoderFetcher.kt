/*
 * Decodes an image source into a bitmap with the platform ImageDecoder, one decode per semaphore
 * permit, and reports whether it was scaled below its native size. The factory declines requests
 * whose bitmap config is neither ARGB_8888 nor HARDWARE. fetch starts the decode with a header
 * listener. Once the header gives the image size, that listener picks a target size and then
 * applies the request's allocator, memory, colour-space and premultiplication options. The data
 * source is closed when the decode ends, even if it fails.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import kotlinx.coroutines.sync.Semaphore
import kotlin.math.roundToInt

internal class ImageDecoderFetcher(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val meta: HttpRequestMeta,
    private val semaphore: Semaphore,
) : ImageFetcher2 {
    override suspend fun fetch(): DecodeResult? {
        // Caps how many decodes run at once; the permit is released in finally even when decoding
        // throws.
        semaphore.acquire()
        try {
            closeable.use {
                var sampledDown = false
                // The listener writes sampledDown before decodeBitmap returns, so the value read
                // on the next line is current.
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderSizeListener(this, { sampledDown = it }))
                val wrapped = ImageWrapper.wrap(bitmap)
                return DecodeResult(wrapped, sampledDown)
            }
        } finally {
            semaphore.release()
        }
    }

    private fun applyOptions(decoder: ImageDecoder) {
        // Returning true keeps a partial bitmap when the input is truncated or corrupt, instead of
        // aborting with DecodeException.
        decoder.setOnPartialImageListener { exception ->
            true
        }
        decoder.allocator = if (meta.bitmapConfig().isHardwareConfig()) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        decoder.memorySizePolicy = if (meta.allowRgb565()) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }
        val colorSpace = meta.colorSpace()
        if (colorSpace != null) {
            decoder.targetColorSpace = colorSpace
        }
        decoder.isUnpremultipliedRequired = !meta.allowHardware()
    }

    private class HeaderSizeListener(
        private val fetcher: ImageDecoderFetcher,
        private val onSampledDown: (Boolean) -> Unit
    ) : ImageDecoder.OnHeaderDecodedListener {
        /**
         * The only caller of applyOptions, so every decoder option is set here, after the target
         * size.
         */
        override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
            val srcW = info.size.width
            val srcH = info.size.height
            val maxW = fetcher.meta.widthLimit()
            val maxH = fetcher.meta.heightLimit()
            val sizeModeBits = fetcher.meta.dimensionMode()
            val target = ImageScaleUtils.computeTargetSize(srcW, srcH, maxW, maxH, sizeModeBits)
            val targetW = target.high()
            val targetH = target.low()
            // Skips resizing for zero or negative sizes and when the target already equals the
            // source.
            if (srcW > 0 && srcH > 0 && (srcW != targetW || srcH != targetH)) {
                val scale = ImageScaleUtils.computeScale(srcW, srcH, targetW, targetH, fetcher.meta.scale())
                // Reported to the caller so the result can be marked as sampled down.
                val sampled = scale < 1.0
                onSampledDown(sampled)
                // Shrinking is always applied, but a scale of 1 or more is applied only in EXACT
                // mode. For example, if computeScale returns 0.25 for a 4000x3000 source, the
                // decoder targets 1000x750.
                if (sampled || (fetcher.meta.scale() == ScaleMode.EXACT)) {
                    decoder.setTargetSize(scale.times(srcW).roundToInt(), scale.times(srcH).roundToInt())
                }
            }
            fetcher.applyOptions(decoder)
        }
    }

    class DecoderFactory(
        private val semaphore: Semaphore
    ) : ImageFetcher2.Factory {
        override fun create(data: SourceHolder, meta: HttpRequestMeta, options: FetchOptions): ImageFetcher2? {
            // Returning null declines the request instead of throwing.
            if (!isSupported(meta)) {
                return null
            }
            val source = ImageSources.create(data.source(), meta, false) ?: return null
            return ImageDecoderFetcher(source, data.source(), meta, semaphore)
        }

        private fun isSupported(meta: HttpRequestMeta): Boolean {
            val config = meta.bitmapConfig()
            if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) {
                return false
            }
            return true
        }
    }
}
