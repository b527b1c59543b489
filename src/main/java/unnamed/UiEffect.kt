/*
 * One-off UI effects: either nothing, or a toast with bookmark add and remove texts.
 */
package unnamed

sealed class UiEffect {
    object EmptyEffect : UiEffect()

    data class ShowToast(
        val addBookmarkText: String,
        val removeBookmarkText: String,
        val snackBarHelper: SnackbarHelper,
    ) : UiEffect()
}
