package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Loads a notification's images by URL and hands them to [callback], keyed by URL; an image that
 * does not load is left out. Loaded in the background, the callback runs on the main thread.
 */
class RemoteImageLoader(
    private val context: Context,
    private val uris: List<String>,
    private val callback: Callback,
) {
    fun interface Callback {
        fun onLoaded(images: Map<String, Bitmap>)
    }

    fun load(background: Boolean) {
        if (!background) {
            callback.onLoaded(fetchAll())
            return
        }
        EXECUTOR.execute {
            val images = fetchAll()
            Handler(context.mainLooper).post { callback.onLoaded(images) }
        }
    }

    private fun fetchAll(): Map<String, Bitmap> {
        val images = LinkedHashMap<String, Bitmap>()
        for (uri in uris.distinct()) {
            val bitmap = try {
                URL(uri).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                LoggerHolder.warn().logError(e, "Notification image not loaded: $uri")
                null
            }
            if (bitmap != null) images[uri] = bitmap
        }
        return images
    }

    private companion object {
        val EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }
}
