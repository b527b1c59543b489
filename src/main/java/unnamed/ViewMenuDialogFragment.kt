/*
 * Shows a view menu as a bottom sheet that opens fully expanded, gets rounded top corners when
 * shown, and can be narrowed to a fraction of the screen width. Section choices from the menu's
 * content pass through acceptViewMenuEvent and postEvent into eventSubject. Callers can observe
 * that relay or reduce it to one result with firstEvent. Cancelling the dialog sends DismissDialog
 * instead.
 */
package unnamed

import com.jakewharton.rxrelay2.PublishRelay

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.reactivex.Single

class ViewMenuDialogFragment : BaseDialogFragment<ViewMenuState>() {
    @JvmField
    val eventSubject = PublishRelay.create<SectionState>()

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_ViewMenu
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding and skipping the collapsed state makes the sheet open at full height and hide,
        // rather than stop halfway, when dragged down.
        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        d.behavior.skipCollapsed = true

        // The background is replaced each time the dialog is shown.
        d.setOnShowListener {
            applyRoundedBackground(d)
        }

        return d
    }

    private fun applyRoundedBackground(d: BottomSheetDialog) {
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val context = d.context
            val cornerRadius = context.resources.getDimension(
                R.dimen.view_menu_bottom_sheet_corner_radius
            )
            // Only the top corners are rounded. The drawable is then tinted with the theme's
            // colorSurface so it keeps the surface color.
            val shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
            val drawable = MaterialShapeDrawable(shapeAppearanceModel)
            val bgColor = ContextUtils.resolveThemeAttribute(context, R.attr.colorSurface)
            drawable.setTint(bgColor)
            it.background = drawable
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        // Cancelling, by back press or by touching outside, sends DismissDialog through
        // sendAction.
        d?.setOnCancelListener { sendAction(DismissDialog) }

        val widthFactor = ResourcesCompat.getFloat(requireActivity().resources, R.dimen.view_menu_bottom_sheet_width)
        applySheetWidth(widthFactor)
    }

    private fun applySheetWidth(widthFactor: Float) {
        // A factor of -1 keeps the default sheet width
        if (widthFactor.toInt() == -1) return

        // On API 30 and later, the width is the window bounds minus the navigation bar and display
        // cutout insets. Older versions use the display size.
        val screenWidth = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val wm = requireActivity().windowManager
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()
            )
            metrics.bounds.width() - (insets.left + insets.right)
        } else {
            val outMetrics = Point()
            @Suppress("DEPRECATION")
            requireActivity().windowManager?.defaultDisplay?.getSize(outMetrics)
            outMetrics.x
        }
        // For example, a factor of 0.5 on a screen 1080px wide gives a sheet 540px wide at full
        // height.
        val sheetWidth = (screenWidth * widthFactor).toInt()
        dialog?.window?.setLayout(
            sheetWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun postEvent(event: SectionState) {
        eventSubject.accept(event)
    }

    /** The menu's content reports the state chosen for the section. */
    fun acceptViewMenuEvent(event: ViewMenuEvent) {
        postEvent(event.sectionState)
    }

    /**
     * The Single resolves with the first state posted after subscribing. A relay never completes,
     * so it waits until a state arrives.
     */
    fun firstEvent(): Single<SectionState> {
        return eventSubject.firstOrError()
    }
}
