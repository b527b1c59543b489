/*
 * Inflates the option layout on its own and keeps its root, which must be a MaterialRadioButton.
 */
package unnamed

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.radiobutton.MaterialRadioButton

/** One option of a settings choice (layout `settings_radio_button`). */
class SettingsRadioButtonBinding(@JvmField val radioButton: MaterialRadioButton) : ViewBinding {
    override fun getRoot(): MaterialRadioButton = radioButton

    companion object {
        /**
         * No parent is passed, so the root gets no layout params from the file and the caller must
         * add the button to a group.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SettingsRadioButtonBinding =
            SettingsRadioButtonBinding(inflater.inflate(LayoutIds3.settings_radio_button, null, false) as MaterialRadioButton)
    }
}
