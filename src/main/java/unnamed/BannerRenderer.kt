/*
 * Binds a BannerItem into the shared settings row layout, handing SettingsRows only the banner's
 * URL.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** The settings banner row: the banner's URL. */
class BannerRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        val item = data as BannerItem
        // The title is null and no item argument is passed, so bind's defaults apply for them; the
        // URL itself may also be null.
        SettingsRows.bind(binding, null, item.url, actions)
    }
}
