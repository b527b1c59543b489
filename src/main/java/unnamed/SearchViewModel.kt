package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel

/**
 * Keeps the dependencies of a layout built for one key (a search query, a tab's nav key) across
 * recompositions and configuration changes. A new key, or a new host lifecycle (the built
 * dependencies hold the old one), builds them again.
 */
class SearchViewModel : ViewModel() {
    private var key: Any? = null
    private var lifecycle: Lifecycle? = null
    private var dependencies: Any? = null

    fun <T> setup(key: Any, lifecycle: Lifecycle, factory: () -> T): T {
        if (dependencies == null || key != this.key || lifecycle !== this.lifecycle) {
            this.key = key
            this.lifecycle = lifecycle
            dependencies = factory()
        }
        @Suppress("UNCHECKED_CAST")
        return dependencies as T
    }
}
