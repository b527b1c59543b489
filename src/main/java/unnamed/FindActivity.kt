package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity this context belongs to, unwrapping context wrappers; throws when there is none.
 */
inline fun <reified T : Activity> Context.findActivity(): T {
    var context: Context = this
    while (context !is T) {
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("No ${T::class.java.simpleName} in the context chain")
    }
    return context
}
