package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Store owners nested in a screen's store: one per key, kept in the parent's store, so the view
 * models of one key (a tab's layout, a search query) outlive recompositions and configuration
 * changes and are cleared with the parent, or when a caller clears the key's store.
 */
object ViewModelStoreBinder {

    /** The stores of a parent's keys; they are cleared when the parent's store is. */
    class KeyedStores : ViewModel() {
        val stores = mutableMapOf<String, ViewModelStore>()

        override fun onCleared() {
            stores.values.forEach { it.clear() }
            stores.clear()
        }
    }

    @JvmStatic
    fun getStoreOwner(owner: ViewModelStoreOwner, key: String): ViewModelStoreOwner {
        val stores = ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())[KeyedStores::class.java].stores
        val store = stores.getOrPut(key) { ViewModelStore() }
        return object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = store
        }
    }
}
