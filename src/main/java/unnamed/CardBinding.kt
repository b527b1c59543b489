package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/**
 * The condensed card's views (layout `card_condensed`, as CardComponentFactory's condensed specs
 * inflate it): its content area with the title and the subtitle. Written from CardBinder.
 */
class CardBinding(private val rootView: View, val content: View, val title: MaterialTextView, val subtitle: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = CardBinding(view, view.findViewById<View>(R.id.content)!!, view.findViewById<MaterialTextView>(R.id.title)!!, view.findViewById<MaterialTextView>(R.id.subtitle)!!)
    }
}
