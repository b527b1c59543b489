package unnamed

import android.util.Log
import kotlin.reflect.KClass

/**
 * The tree that writes the log to logcat. A message without a tag is tagged with the simple name of
 * the class that logged it: the frames of the [ignored] classes (the module loggers that forward to
 * [LogRouter]) and of the trees themselves are passed over when looking for it.
 */
class ModuleLogTree(vararg ignored: KClass<*>) : LogTree() {
    private val ignoredNames: Set<String> = ignored.map { it.java.name }.toSet() +
        listOf(LogTree::class.java.name, LogRouter::class.java.name, LogRouter.RouterTree::class.java.name, ModuleLogTree::class.java.name)

    override fun n(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: callerTag(), message)
    }

    private fun callerTag(): String {
        val frame = Throwable().stackTrace.firstOrNull { it.className !in ignoredNames } ?: return "App"
        // Anonymous classes ("Outer$1") are tagged with the class that holds them.
        return frame.className.substringAfterLast('.').replace(ANONYMOUS_CLASS, "")
    }

    private companion object {
        val ANONYMOUS_CLASS = Regex("(\\$\\d+)+$")
    }
}
