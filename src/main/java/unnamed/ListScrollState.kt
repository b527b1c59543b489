/*
 * Wraps Compose lazy list, lazy grid and pager states behind one sealed API, so callers can read
 * the first visible position, check for scrolling and scroll in code without knowing which
 * container they hold. Each subclass forwards to its wrapped state, and the pager maps pages onto
 * item indices. Equality and hashing depend only on the wrapped state object.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState

sealed class ListScrollState {

	abstract val firstVisibleIndex: Int
	abstract val firstVisibleOffset: Int

	/**
	 * Suspends until the animated scroll ends; scrollOffset defaults to 0, so callers may pass
	 * only an index.
	 */
	abstract suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0)

	abstract suspend fun scrollToItem(index: Int, scrollOffset: Int = 0)

	abstract val isScrolling: Boolean

	class LazyScrollState(val listState: LazyListState) : ListScrollState() {

		override val firstVisibleIndex: Int
			get() = listState.firstVisibleItemIndex
		override val firstVisibleOffset: Int
			get() = listState.firstVisibleItemScrollOffset
		override val isScrolling: Boolean
			get() = listState.isScrollInProgress

		override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) =
			listState.animateScrollToItem(index, scrollOffset)

		override suspend fun scrollToItem(index: Int, scrollOffset: Int) =
			listState.scrollToItem(index, scrollOffset)

		/**
		 * Two wrappers are equal when they hold equal list states; a null or a different subclass
		 * casts to null and compares false, because listState itself is never null.
		 */
		override fun equals(other: Any?): Boolean =
			listState == (other as? LazyScrollState)?.listState

		override fun hashCode(): Int = listState.hashCode()
	}

	class GridScrollState(val gridState: LazyGridState) : ListScrollState() {

		override val firstVisibleIndex: Int
			get() = gridState.firstVisibleItemIndex
		override val firstVisibleOffset: Int
			get() = gridState.firstVisibleItemScrollOffset
		override val isScrolling: Boolean
			get() = gridState.isScrollInProgress

		override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) =
			gridState.animateScrollToItem(index, scrollOffset)

		override suspend fun scrollToItem(index: Int, scrollOffset: Int) =
			gridState.scrollToItem(index, scrollOffset)

		override fun equals(other: Any?): Boolean =
			gridState == (other as? GridScrollState)?.gridState

		override fun hashCode(): Int = gridState.hashCode()
	}

	class PagerScrollState(val pagerState: PagerState) : ListScrollState() {

		override val firstVisibleIndex: Int
			get() = pagerState.currentPage
		override val firstVisibleOffset: Int
			get() = pagerState.currentPageOffsetFraction.toInt()
		override val isScrolling: Boolean
			get() = pagerState.isScrollInProgress

		/**
		 * The pager scrolls by whole pages, so only index is forwarded.
		 */
		override suspend fun animateScrollToItem(index: Int, scrollOffset: Int) =
			pagerState.animateScrollToPage(index)

		override suspend fun scrollToItem(index: Int, scrollOffset: Int) =
			pagerState.scrollToPage(index)

		override fun equals(other: Any?): Boolean =
			pagerState == (other as? PagerScrollState)?.pagerState

		override fun hashCode(): Int = pagerState.hashCode()

	}
}
