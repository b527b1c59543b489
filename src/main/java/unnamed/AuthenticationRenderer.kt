package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** The settings text about the account (`AuthenticationTextContent`, the sign-out row), placed by its text position; a tap sends the content. */
class AuthenticationRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        val item = data as AuthenticationTextContent
        SettingsRows.bind(binding, item.title, null, actions, item, alignment = item.textPosition ?: Alignment2.LEFT)
    }
}
