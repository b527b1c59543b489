package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The dialog of [BaseBottomSheetDialog]: a bottom sheet in [theme] whose width is the share of the
 * window's width held by the float dimension [widthRes] (-1 keeps the default width, as the view
 * menu's sheet reads its own). A full-screen sheet fills the window's height and opens expanded.
 */
class StyledBottomSheetDialog(
    @DimenRes private val widthRes: Int,
    context: Context,
    @StyleRes theme: Int,
    private val fullScreen: Boolean,
) : BottomSheetDialog(context, theme) {

    override fun onStart() {
        super.onStart()
        val widthFactor = ResourcesCompat.getFloat(context.resources, widthRes)
        if (widthFactor.toInt() != -1) {
            val width = (context.resources.displayMetrics.widthPixels * widthFactor).toInt()
            window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        if (fullScreen) {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
