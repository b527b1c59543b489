package unnamed

import android.content.Context

/**
 * Holds the application's context for objects that outlive a screen (view models, SDK bridges).
 */
class ContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
