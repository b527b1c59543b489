/*
 * Wraps an inflated settings row: bind casts the root to ConstraintLayout and finds the title and
 * subtitle by id.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** A settings row (layout `settings_page_item`): its title over its subtitle. */
class SettingsItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val title: TextView,
    @JvmField val subtitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * A missing title or subtitle throws NullPointerException at !!, and a root of another
         * type throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): SettingsItemBinding =
            SettingsItemBinding(view as ConstraintLayout, view.findViewById<TextView>(R.id.title)!!, view.findViewById<TextView>(R.id.subtitle)!!)
    }
}
