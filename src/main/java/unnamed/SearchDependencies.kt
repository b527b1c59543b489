/*
 * Gathers what the search screen needs from its host activity and builds helpers once per
 * instance: a child view-model store keyed "search-layout", bridges over the activity and its
 * application, and a layout controller using both. As a DependencyScope.Identifiable it reports
 * SearchIdentifier and forwards lifecycle and view-model store to the supplied owners.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

data class SearchDependencies(
    val host: ComponentActivity,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner,
    val parentCourier: EventBus,
    val breadCrumber: ApiClient,
    val entityLayoutDependenciesFactory: SearchResultModel,
    val searchRepository: EventStream,
    val viewDependencies: SearchViewDependencies = SearchViewDependencies.defaults(),
) : DependencyScope.Identifiable {

    /**
     * Body properties are left out of equals and hashCode, and copy() builds fresh ones through
     * the constructor.
     */
    val searchViewModelStoreOwner = ViewModelStoreBinder.child(viewModelStoreOwner, "search-layout")
    val hostBridge: UpdateCallbacks = UpdateCallbacks(host)
    val applicationBridge: ResourceStrings = ResourceStrings(host.application)
    /**
     * Uses hostBridge and applicationBridge, so it must stay below them, because property
     * initializers run in declaration order.
     */
    val searchLayoutController: SearchLayoutController =
        SearchLayoutController(host, hostBridge, applicationBridge)

    override val identifier: Any
        get() = SearchIdentifier
    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle
    /**
     * Returns the store of the supplied owner, not the child store in searchViewModelStoreOwner.
     */
    override val viewModelStore: ViewModelStore
        get() = viewModelStoreOwner.viewModelStore
}
