package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** A settings text field row: its title over its current value; a tap sends the content. */
class TextInputRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        val item = data as TextInputContent
        SettingsRows.bind(binding, item.title, item.defaultValue, actions, item)
    }
}
