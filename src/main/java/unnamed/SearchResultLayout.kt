/*
 * Renders search results for a non-blank query by building dependencies per query, lifecycle and
 * store, then handing them to a composable content slot. A saveable copy of the last query lets a
 * query change clear that earlier query's saved sections and per-query view model store before the
 * new query is remembered.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Shows the results for the active search query */
@Composable
fun SearchResultLayout(
    searchQuery: String,
    searchResultModel: SearchResultModel,
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
    searchResultContent: @Composable (EntityLayoutDependencies) -> Unit =
        SearchLayoutDefaults.defaultSearchResultContentProvider(),
) {
    // Keeps track of the query to clear any local data bound to the previous query.
    var queryString by rememberSaveable { mutableStateOf("") }

    // Runs when searchQuery changes; queryString still holds the prior query here, so cleanup
    // targets the old one, and a blank prior value, as on first composition, skips cleanup.
    LaunchedEffect(searchQuery) {
        if (!queryString.isBlank() && queryString != searchQuery) {
            // Clear the sections stored for the previous query.
            SavedSectionsStore.clearSection(queryString, viewModelStoreOwner.viewModelStore)

            // Clear the view models bound to the previous query.
            ViewModelStoreBinder.getStoreOwner(viewModelStoreOwner, queryString).viewModelStore.clear()
        }

        // Remember the current query.
        queryString = searchQuery
    }

    // A blank query renders nothing and creates no view model or dependencies.
    if (!searchQuery.isBlank()) {
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        val viewModelStore = viewModelStoreOwner.viewModelStore

        // Keyed on query, lifecycle and store, so dependencies are rebuilt only when one of these
        // changes, not on each recomposition.
        val dependencies =
            remember(searchQuery, lifecycle, viewModelStore) {
                // The provider returns a SearchViewModel already held in the store; the
                // initializer builds one only when none exists.
                val vm: SearchViewModel =
                    ViewModelProvider(
                        viewModelStore,
                        ViewModelFactoryBuilder()
                            .addInitializer(
                                SearchViewModel::class.java,
                            ) {
                                SearchViewModel()
                            }
                            .build(),
                    )[
                        SearchViewModel::class.java,
                    ]

                // The value setup returns is what remember keeps as dependencies; the lambda
                // builds them from a config for this query.
                vm.setup(searchQuery, lifecycle) {
                    val configInput =
                        ConfigInput(
                            SearchNavKey.SearchQueryNavKey(searchQuery, false),
                            null,
                            null,
                        )

                    // This per-query owner is the one the effect above clears once the query
                    // changes.
                    val dataViewModelStoreOwner = ViewModelStoreBinder.getStoreOwner(viewModelStoreOwner, searchQuery)
                    searchResultModel.createDependencies(configInput, dataViewModelStoreOwner, lifecycleOwner)
                }
            }

        searchResultContent.invoke(dependencies)
    }
}
