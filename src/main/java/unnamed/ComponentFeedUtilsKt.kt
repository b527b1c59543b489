/*
 * Glue between feed state, reactive streams and Compose for the component feed. Results from the
 * filter, sort and section menus are each mapped to a ComponentAction: either a LoadContent built
 * from the action bar state, the chosen option and the pending updates, or a dismiss action for
 * that menu. A lifecycle bridge turns a LifecycleObserver into an Observable. Other helpers unwrap
 * loaded feed items, map item providers and draw a loading indicator at a given alignment.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

internal val loadingTimeoutMillis = 10_000L

internal val progressSteps = listOf(30, 60, 90, 100)

/**
 * Adds the observer produced for the subscriber to this lifecycle and removes it again
 * when the stream terminates or is disposed.
 */
internal fun Lifecycle.observeWithLifecycleObserver(
    observerProducer: (ObservableEmitter<Any>) -> LifecycleObserver?
): Observable<Any> {
    // defer gives each subscription its own observer variable, so one subscriber's teardown never
    // removes another subscriber's observer.
    return Observable.defer<Any> {
    var observer: LifecycleObserver? = null
    Observable.create<Any> { emitter ->
        observer = observerProducer(emitter)
        // If the producer returns null, checkNotNull throws inside create, which RxJava delivers
        // as onError; the cleanup below then finds no observer to remove.
        addObserver(checkNotNull(observer))
    }
        .doOnTerminate {
            observer?.let {
                removeObserver(it)
            }
        }
        .doOnDispose {
            observer?.let {
                removeObserver(it)
            }
        }
    }
}

/**
 * Each provider item becomes a ContextualParcelable that carries the provider's shared aggregation
 * group and return path.
 */
internal fun ItemsProvider.mapToItems(): List<ContextualParcelable> =
    items.map { (contextualParcelable, text) ->
        ContextualParcelable(contextualParcelable, text, aggregationGroupId, returnPath)
    }

/**
 * A null receiver yields Items.empty() instead of being wrapped.
 */
fun Any?.toUpdateSourceOrEmpty(): ImmutableList<*> = this?.let { update ->
    Items.fromObject(update)
} ?: Items.empty()

internal fun mapHqaToState(
    filterAction: FilterAction,
    actionBarState: ActionBarState,
    updates: List<ComponentUpdate>
): ComponentAction? = when (filterAction) {
    is FilterAction.ApplyFilters -> {
        // The chosen filters go into the new view state, while the updates and the scroll-to-top
        // flag pass through unchanged.
        ComponentAction.LoadContent(
            ViewStateFactory.create(actionBarState, ViewStateOrigin.Default(), filters = filterAction.filters),
            updates,
            actionBarState.scrollToTop
        )
    }
    FilterAction.Dismiss -> {
        ComponentAction.DismissFilterMenu
    }
}

internal fun mapX4mToState(
    appAction: AppActions,
    actionBarState: ActionBarState,
    updates: List<ComponentUpdate>
): ComponentAction? = when (appAction) {
    is AppActions.SortSelected -> {
        ComponentAction.LoadContent(
            ViewStateFactory.create(actionBarState, ViewStateOrigin.Default(), sortOption = appAction.sortOption),
            updates,
            actionBarState.scrollToTop
        )
    }
    AppActions.None -> {
        ComponentAction.DismissSortMenu
    }
}

/**
 * Loads content for the given section unless the action bar state already contains it;
 * otherwise the view menu is dismissed.
 */
internal fun mapGioToState(
    sectionState: SectionState,
    actionBarState: ActionBarState,
    updates: List<ComponentUpdate>
): ComponentAction? = if (sectionState is SectionState.Loaded) {
    // Picking a section that is already among the action bar items loads nothing and only closes
    // the menu.
    if (sectionState.items !in actionBarState.items) {
        ComponentAction.LoadContent(
            ViewStateFactory.create(actionBarState, ViewStateOrigin.Default(), sectionStates = listOf(sectionState.items)),
            updates, actionBarState.scrollToTop
        )
    } else {
        ComponentAction.DismissViewMenu
    }
} else {
    ComponentAction.DismissViewMenu
}

@Composable
internal fun renderLoadingIndicatorFor(
    alignment: Alignment,
    modifier: Modifier
) {
    RenderLoadingIndicator(alignment, modifier)
}

@Composable
private fun RenderLoadingIndicator(
    alignment: Alignment,
    modifier: Modifier
) {
    Box(modifier, contentAlignment = alignment) {
        LoadingIndicator()
    }
}

@Suppress("UNCHECKED_CAST")
internal fun ComponentFeedState.getComponentItems(): Set<FeedItem>? {
    var loaded: ComponentFeedState.Extras.Loaded? = cast(extras)
    var set = loaded?.items
    // Extras that are Loaded directly are used first; otherwise one level of Wrapped is unwrapped,
    // and anything else gives null.
    if (set != null) return set as Set<FeedItem>
    var wrapped: ComponentFeedState.Extras.Wrapped? = cast(extras)
    loaded = if (wrapped != null) cast(wrapped.inner) else null
    return loaded?.items as Set<FeedItem>?
}
