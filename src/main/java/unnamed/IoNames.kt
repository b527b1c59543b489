package unnamed

import java.io.Closeable
import java.io.InputStream
import okio.BufferedSource
import okio.Source
import okio.buffer
import okio.source

/** okio's stream adapters (Okio.source, Okio.buffer) under the names the tree calls. */
object IoStreams {
    @JvmStatic fun source(stream: InputStream): Source = stream.source()
    @JvmStatic fun buffer(source: Source): BufferedSource = source.buffer()
}

/** Kotlin's closeFinally (the close at the end of `use`) under the name the tree calls. */
object Closeables {
    @JvmStatic fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

/** The charset the tree's text encoding defaults to (Kotlin's Charsets.UTF_8). */
object TextCharsets {
    @JvmField val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8
}
