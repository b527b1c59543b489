package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** The settings row of the open-source licences: its title and subtitle; a tap sends the content (what it opens is its content type). */
class SoftwareLicenseRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        val item = data as SoftwareLicenseContent
        SettingsRows.bind(binding, item.title, item.subtitle, actions, item, item.isEnabled)
    }
}
