/*
 * Tracks which way a Compose list is scrolled and whether it is scrolling, and exposes both to
 * callers outside composition. initializeState must run in composition; it keeps the last
 * first-visible index and offset, derives a backwards flag from them, and stores the direction. It
 * also forwards isScrolling changes into an Rx subject and publishes the state. provideState
 * returns null until that effect has run.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged

class LazyScrollStateProvider : ScrollableStateSource {
    private val scrollDirection = AtomicReference(ScrollDirection.DOWN)
    /**
     * Starts at false, so a new subscriber gets false before any scroll happens.
     */
    private val inProgressSubject = BehaviorSubject.createDefault(false)

    private val scrollState = AtomicReference<ListScrollState?>(null)
    override fun provideState(): ListScrollState? = scrollState.get()

    @Composable
    fun initializeState(listState: ListScrollState) {
        // Keyed on listState, so a new list starts from its own position instead of the old one.
        val previousFirstVisibleIndex = remember(listState) {
            ValueRef(listState.firstVisibleIndex)
        }
        val previousFirstVisibleOffset = remember(listState) {
            ValueRef(listState.firstVisibleOffset)
        }
        // derivedStateOf re-reads the index and offset on each change but notifies only when the
        // resulting boolean flips.
        val hasScrolledBackwards: State<Boolean> = remember(listState) {
            derivedStateOf {
                hasScrolled(
                    listState,
                    previousFirstVisibleIndex,
                    previousFirstVisibleOffset
                )
            }
        }

        LaunchedEffect(hasScrolledBackwards.value) {
            scrollDirection.set(
                if (hasScrolledBackwards.value) {
                    ScrollDirection.UP
                } else {
                    ScrollDirection.DOWN
                }
            )
        }

        LaunchedEffect(listState) {
            // distinctUntilChanged means the subject gets only transitions between scrolling and
            // idle.
            snapshotFlow { listState.isScrolling }.distinctUntilChanged().collect {
                inProgressSubject.onNext(it)
            }
        }

        LaunchedEffect(listState) {
            scrollState.set(listState)
        }
    }
    /**
     * hide() stops subscribers from casting back to the subject and pushing values.
     */
    override fun isScrollInProgress(): Observable<Boolean> =
        inProgressSubject
            .hide()

    // Compares the current position with the previous one and then stores the current one.
    private fun hasScrolled(
        listState: ListScrollState,
        previousFirstVisibleIndex: ValueRef<Int>,
        previousFirstVisibleOffset: ValueRef<Int>,
    ): Boolean {
        val firstIndex = listState.firstVisibleIndex
        val firstOffset = listState.firstVisibleOffset
        // Index wins; offset decides only on the same index. For example, going from index 5
        // offset 10 to index 5 offset 4 gives true, and from index 4 offset 90 to index 5 offset 0
        // gives false.
        val hasScrolledBackwards = if (previousFirstVisibleIndex.value != firstIndex) {
            previousFirstVisibleIndex.value > firstIndex
        } else {
            previousFirstVisibleOffset.value > firstOffset
        }

        // Each call compares against the position from the previous evaluation.
        previousFirstVisibleIndex.value = firstIndex
        previousFirstVisibleOffset.value = firstOffset
        return hasScrolledBackwards
    }
}
