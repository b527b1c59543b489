package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The gallery's information sheet (ImageGalleryPresenter shows it when the last photo is pushed
 * past): a bottom sheet under [tag] headed by the gallery's title, in [theme] when not 0.
 */
object DialogFactory {
    @JvmStatic
    fun createDialog(size: DialogSize, tag: String, theme: Int, title: String): BottomSheetDialogFragment =
        InfoSheet().apply { arguments = bundleOf("size" to size.name, "tag" to tag, "theme" to theme, "title" to title) }

    class InfoSheet : BottomSheetDialogFragment() {
        override fun getTheme(): Int = requireArguments().getInt("theme").takeIf { it != 0 } ?: super.getTheme()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                text = requireArguments().getString("title")
                setPadding(48, 48, 48, 48)
                if (requireArguments().getString("size") == DialogSize.FULL.name) {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
    }
}
