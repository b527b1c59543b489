package com.evtetec.id.android.ui.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A convenience dialog to confirm a user action.
 * Displays a [title] for the [message] followed by a confirmation and dismiss button.
 * The defaults only give the system the no-argument constructor it restores fragments with.
 */
class ConfirmDialog(
    val title: String = "",
    val message: String = "",
    val confirmTitle: String = "",
    val dismissTitle: String = "",
    val onConfirm: () -> Unit = {},
    val onDismiss: () -> Unit = {}
) : DialogFragment() {

    /**
     * A copy the system restores after recreation has lost its texts and callbacks, so it closes
     * without showing a dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    /**
     * Each button runs its callback and then AlertDialog dismisses the dialog itself, so neither
     * callback needs to close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmTitle) { _, _ ->
                    onConfirm()
                }.setNegativeButton(dismissTitle) { _, _ ->
                    onDismiss()
                }.create()

    companion object {
        // Tag to pass when showing this fragment.
        const val TAG = "ConfirmDialog"
    }
}
