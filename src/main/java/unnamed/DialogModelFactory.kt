package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Shows a settings page's confirmation dialogs (`SettingsFragment.showDialog`): a
 * [ModalDialogFragment] of type [DialogType.CONFIRMATION] with the given texts, shown in
 * [fragmentManager]; the page reads its answer from the fragment it returns.
 */
class DialogModelFactory(private val fragmentManager: FragmentManager) {
    fun create(title: String?, message: String?, positiveText: String, negativeText: String?): ModalDialogFragment {
        val dialog = ModalDialogFragment.Builder()
            .setType(DialogType.CONFIRMATION)
            .setTitle(title)
            .setMessage(message)
            .setPositiveText(positiveText)
            .setNegativeText(negativeText)
            .build()!!
        dialog.show(fragmentManager, TAG)
        return dialog
    }

    private companion object {
        const val TAG = "settings-dialog"
    }
}
