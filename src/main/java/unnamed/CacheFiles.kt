package unnamed

import android.app.Application
import java.io.File

/** Where the feature configuration catalog is cached. */
object CacheFiles {
    fun defaultFile(application: Application): File = File(application.filesDir, "feature-configuration.json")
}
