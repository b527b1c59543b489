package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** The settings sign-in row (a deep link to `account://loginAndRegister`): its title; a tap sends the content. */
class LoginRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        val item = data as DeepLinkContent
        SettingsRows.bind(binding, item.title, item.subtitle, actions, item)
    }
}
