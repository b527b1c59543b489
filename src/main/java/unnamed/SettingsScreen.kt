package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class SettingsScreen : BaseBindingFragment<SettingsBinding>() {
    override val toolbarId = ResourceIds3.toolBar

    override val menuResId = R.menu.menu_settings

    /**
     * Matches the generated binding's inflate(inflater, parent, attachToParent) signature.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SettingsFragmentBinding =
        SettingsFragmentBinding::inflate
}
