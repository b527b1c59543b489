package unnamed

import android.app.Application
import java.io.File

/** Keeps the last catalog JSON fetched in [cacheFile], the file the next start reads first. */
class CacheWriter(application: Application, private val cacheFile: File) {
    fun write(json: String) {
        cacheFile.writeText(json)
    }
}
