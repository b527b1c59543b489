/*
 * Paging list states; Reinitialize and SaveScrollState wrap the state they came from, and Loading
 * records whether it is the first page.
 */
package unnamed

sealed class PagingState {
  object Initial : PagingState()
  data class Reinitialize(val previous: PagingState) : PagingState()
  object Refreshing : PagingState()
  data class Loading(val firstPage: Boolean) : PagingState()
  data class SaveScrollState(val previous: PagingState) : PagingState()
  object Failed : PagingState()

  object Empty2 : PagingState()
  object Complete : PagingState()
}
