/*
 * Implements ModuleMarker with a getAction that always returns null.
 */
package unnamed

class ActionProvider(private val dataSource: InternalLogger) : ModuleMarker {

    override fun getAction(): ModuleAction? {
        return null
    }

    companion object
}
