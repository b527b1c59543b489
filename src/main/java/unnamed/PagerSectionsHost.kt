/*
 * Shows a horizontal pager of sections in which each page gets its own lifecycle owner and view
 * model store, so each section's state stays with its page. The holders for one route are built
 * together and fetched through a shared SearchViewModel keyed by that route. When the route
 * changes, the holders saved under the previous route are destroyed and their stores cleared. The
 * pager reports the current page as PageChanged intents, and a new selectedIndex from outside
 * scrolls the pager to match.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
internal class PagerSectionsHost(
  private val sectionRenderer: SectionRenderer,
) : ComposableSlot2 {
  @Composable
  override fun rememberState(): ComposableSlot2.State2 {
    // Returns one shared object, so the host keeps no state per call.
    return SectionsState
  }

  @Composable
  override fun Sections(
    hostState: ComposableSlot2.State2,
    entries: ImmutableList,
    selectedIndex: Int,
    onIntent: (MviIntent) -> Unit,
  ) {
    val scope = NavControllerStateUtil.rememberSectionsControl(entries)
    val viewOwner = LocalLifecycleOwner.current
    val storeOwner = requireNotNull(LocalViewModelStoreOwner.current)

    val cacheKey = scope.route
    val viewModelStore = storeOwner.viewModelStore
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val owners =
      remember(cacheKey, lifecycle, viewModelStore) {
        ViewModelProvider(viewModelStore, viewModelFactory { initializer { SearchViewModel() } })
          .get(SearchViewModel::class.java)
          .holdersFor(
            key = cacheKey,
            lifecycle = lifecycle,
          ) {
            // Holders are built in entry order, so owners[index] belongs to entries[index].
            Array(entries.size) { index ->
              val sectionLifecycle = SectionLifecycleOwner(parent = viewOwner)
              val sectionStore =
                ViewModelStoreBinder.bind(
                  provider = storeOwner,
                  key = CacheKeys2.keyFor(scope, entries[index]),
                )
              SectionHolder(sectionLifecycle, sectionStore)
            }
          }
      }

    // Tears down the section holders stored under the previous key once the key has changed
    LaunchedEffect(scope) {
      val currentKey = scope.previousRoute
      // If the previous route equals the current one, nothing is torn down.
      if (currentKey != scope.route) {
        val survivors: Array<SectionHolder>? =
          SavedSectionsStore.load(key = currentKey, provider = storeOwner.viewModelStore)
        survivors?.forEach { holder ->
          holder.owner.setMaxState(Lifecycle.State.DESTROYED)
          holder.storeOwner.viewModelStore.clear()
        }
      }
    }

    val pagerState =
      rememberPagerState(
        initialPage = selectedIndex,
        pageCount = { entries.size },
      )
    HorizontalPager(
      state = pagerState,
      modifier =
        Modifier
          .fillMaxSize()
          .testTag("tag:sectionsHost")
          .semantics { testTagsAsResourceId = true },
      userScrollEnabled = true,
      key = { index -> CacheKeys2.keyFor(scope, entries[index]) },
    ) { index ->
      owners[index].owner.CapWhenInactive(
        pagerState = pagerState,
        page = index,
      )
      // Inside a page, lifecycle and view model lookups resolve to that page's own holder instead
      // of the screen's.
      CompositionLocalProvider(
        LocalLifecycleOwner provides owners[index].owner,
        LocalViewModelStoreOwner provides owners[index].storeOwner,
      ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
          sectionRenderer.Render(entries[index])
        }
      }
    }

    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
      coroutineScope.launch {
        // snapshotFlow emits the starting page and then each distinct change, so the first page is
        // also reported.
        snapshotFlow { pagerState.currentPage }.collect { page ->
          onIntent(MviIntent.PageChanged(page))
        }
      }
    }
    LaunchedEffect(selectedIndex) {
      // The check skips redundant scrolls; for example, a swipe to page 2 reports 2, selectedIndex
      // comes back as 2, and no scroll runs.
      if (pagerState.currentPage != selectedIndex) {
        pagerState.scrollToPage(selectedIndex)
      }
    }
  }

  /**
   * A stateless marker returned by rememberState.
   */
  object SectionsState : ComposableSlot2.State2
}
