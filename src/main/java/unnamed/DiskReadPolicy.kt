package unnamed

import android.os.StrictMode
import java.util.concurrent.Callable

/** Runs work that reads the disk with disk reads permitted on this thread (PreferencesProvider). */
object DiskReadPolicy {
    @JvmStatic
    fun <T> runPermitted(callable: Callable<T>): T {
        val policy = StrictMode.allowThreadDiskReads()
        try {
            return callable.call()
        } finally {
            StrictMode.setThreadPolicy(policy)
        }
    }
}
