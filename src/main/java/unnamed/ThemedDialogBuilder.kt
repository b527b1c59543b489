package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds an AppCompat alert dialog in the theme [resId] (ModalDialogFragment); a title or icon
 * resource of 0 leaves the dialog without one.
 */
class ThemedDialogBuilder(context: Context, @StyleRes resId: Int) {
    private val builder = AlertDialog.Builder(context, resId)

    fun setView(view: View) = apply { builder.setView(view) }

    fun setTitleRes(@StringRes titleRes: Int) = apply { if (titleRes != 0) builder.setTitle(titleRes) }

    fun setIconRes(@DrawableRes iconRes: Int) = apply { if (iconRes != 0) builder.setIcon(iconRes) }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun create(): AlertDialog = builder.create()
}
