package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** The settings row of links, shares, dialogs and actions: the content's title and subtitle; a tap sends the content. */
class GenericRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        val item = data as LabeledContent
        SettingsRows.bind(binding, item.title, item.subtitle, actions, item, item.isEnabled)
    }
}
