package unnamed

import androidx.annotation.DrawableRes

/**
 * Tabs of the fragment layout whose fragment is the layout [id] from the default provider.
 */
object LegacyTabFactory {
    @JvmStatic
    fun createTab(title: String, @DrawableRes icon: Int, id: String, fragmentFactories: FragmentFactories): Tab =
        Tab(title, TabIcon.ResourceIcon(icon), { fragmentFactories.defaultFactory.create(FragmentRequest.Named(id)) })
}
