package unnamed

import android.util.Log
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * The tree that writes the log to logcat. A message without a tag is tagged with the simple name of
 * the class that logged it: the frames of the [ignored] classes (the module loggers that forward to
 * [Timber]) and of the trees themselves are passed over when looking for it.
 */
class ModuleLogTree(vararg ignored: KClass<*>) : Timber.Tree() {
    private val ignoredNames: Set<String> = ignored.map { it.java.name }.toSet() +
        listOf(Timber.Tree::class.java.name, Timber::class.java.name, Timber.Forest::class.java.name, ModuleLogTree::class.java.name)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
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
