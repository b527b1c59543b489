/*
 * Wraps an inflated settings toggle row: bind casts the root to ConstraintLayout and finds the
 * title and the switch by id.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.materialswitch.MaterialSwitch

/** A settings toggle row (layout `settings_toggle_item`): its title beside its switch. */
class SettingsToggleItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val title: TextView,
    @JvmField val toggle: MaterialSwitch
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * A missing title or switch throws NullPointerException at !!, and a root of another type
         * throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): SettingsToggleItemBinding =
            SettingsToggleItemBinding(view as ConstraintLayout, view.findViewById<TextView>(R.id.title)!!, view.findViewById<MaterialSwitch>(R.id.toggle)!!)
    }
}
