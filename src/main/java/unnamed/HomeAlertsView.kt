/*
 * Compose view that turns a ReducedMediaState into an alert: a loaded payload becomes a dialog
 * built by the ComposableFactory, while empty and failed payloads hand off to the
 * PermissionRequester for notification or location requests. Outcomes go back through emit:
 * confirming sends SdkEvent.ShowPermissionDialog with the payload's PermissionType, while
 * dismissal, negative clicks and the requester callbacks all send SdkEvent.Default.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

class HomeAlertsView(
    private val themeHost: PermissionRequester,
    private val presenter: ComposableFactory,
    callback: (Any?) -> Unit,
) : EventMergingViewState(callback) {

    @Composable
    override fun renderContent(content: @Composable () -> Unit) {
        content()
    }

    @Composable
    override fun renderItem(item: EventPayload2) {
        // Unchecked cast: an EventPayload2 that is not a ReducedMediaState throws
        // ClassCastException here.
        renderView(item as ReducedMediaState)
    }

    @Composable
    fun showAlertDialog(data: HomeAlertModel, action:PermissionType) {
        // Dismissal and the negative button both emit the same Default event, so the receiver
        // cannot tell them apart.
        val dialogApi = presenter.content(
            dialogData = data,
            onConfirmClicked = {
                dispatchAction(action)
            },
            onDismiss = { dismiss() },
            onNegativeButtonClicked = { dismiss() })

        RenderStackComponents(
            stack = dialogApi
        )
    }

    @Composable
    fun renderView(state: ReducedMediaState) {
        val context = LocalContext.current
        // Let the hosting window fill the whole screen
        LaunchedEffect(key1 = Unit) {
            val window = (context as? Activity)?.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

        when (val payload = state.payload) {
            is ReducedMediaState.MediaStatePayload.LoadedPayload -> {
                showAlertDialog(payload.dialogData, payload.action)
            }

            is ReducedMediaState.MediaStatePayload.EmptyPayload -> {
                showDialogWithConfirm()
            }

            is ReducedMediaState.MediaStatePayload.FailedPayload -> {
                showDismissableDialog()
            }

            // Idle renders nothing and emits nothing.
            ReducedMediaState.MediaStatePayload.Idle -> {}
        }
    }

    fun dismiss() {
        emit(SdkEvent.Default)
    }

    fun showDismissableDialog() {
        // Same theme and flag as showDialogWithConfirm; only the requester method differs, and
        // Default is emitted whenever the requester invokes the lambda.
        themeHost.requestLocation(StyleIds.ThemeDtci_AlertDialogTheme, true, {
            emit(SdkEvent.Default)
        }
        )

    }

    fun showDialogWithConfirm() {
        themeHost.requestNotifications(StyleIds.ThemeDtci_AlertDialogTheme, true, {
            emit(SdkEvent.Default)

        } )
    }
    fun dispatchAction(action:PermissionType){
        emit(SdkEvent.ShowPermissionDialog(action))
    }
}
