/*
 * Snackbar action whose accessibility text defaults to its visible text.
 */
package unnamed

data class CuentoSnackbarAction(
    val text: String,
    val accessibilityText: String = text,
    val iconId: Int? = null,
    val onClick: () -> Unit
)
