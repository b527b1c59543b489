package unnamed

import androidx.compose.runtime.Composable

/**
 * The home alert card's factory in the form its caller `HomeAlertsView` calls (its implementer,
 * `HomeAlertStyleProvider`, takes the same item and callbacks in this order: primary, secondary,
 * close). `ComposableFactory.java` is another version's compiled form of it, over `ThirdPartyItem`.
 */
interface ComposableFactory {
    @Composable
    fun content(
        dialogData: HomeAlertModel,
        onConfirmClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit,
        onDismiss: () -> Unit,
    ): StackContent
}
