package unnamed

import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding

/** A settings choice (layout `settings_radio_group`): the group its option buttons go into. */
class SettingsRadioGroupBinding(@JvmField val radioGroup: RadioGroup) : ViewBinding {
    override fun getRoot(): RadioGroup = radioGroup

    companion object {
        @JvmStatic
        fun bind(view: View): SettingsRadioGroupBinding = SettingsRadioGroupBinding(view as RadioGroup)
    }
}
