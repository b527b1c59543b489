/*
 * Binds a TextOnlyItem into the shared settings row layout, giving the row its title with no value
 * and placing the text by the item's alignment.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/** A settings row of text only, placed by its alignment. */
class TextOnlyRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_page_item

    override fun createBinding(view: View): ViewBinding = SettingsItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        // The cast throws a ClassCastException when the row is given anything other than a
        // TextOnlyItem.
        val item = data as TextOnlyItem
        SettingsRows.bind(binding, item.title, null, actions, alignment = item.alignment)
    }
}
