package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class SettingsScreen : BaseBindingFragment<SettingsBinding>() {
    /** The page's own toolbar, where its binding finds it (the host's toolbar is `toolBar`, outside the page). */
    override val toolbarId = R.id.toolbar

    override val menuResId = R.menu.menu_settings

    /**
     * Matches the generated binding's inflate(inflater, parent, attachToParent) signature.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SettingsFragmentBinding =
        SettingsFragmentBinding::inflate
}
