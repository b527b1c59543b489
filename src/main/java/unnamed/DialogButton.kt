package unnamed

import android.content.DialogInterface

/**
 * A dialog button: its label and what a tap on it does.
 */
data class DialogButton(
    val text: String,
    val onClick: DialogInterface.OnClickListener,
)
