package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/**
 * A settings toggle row: its title beside a switch that shows the content's value; a change sends
 * the content as a [PinwheelCardEvent.CardTappedEvent] (a tap on the row).
 */
class ToggleRenderer : NullParentBase() {
    override val layoutId: Int = SettingsLayouts.settings_toggle_item

    override fun createBinding(view: View): ViewBinding = SettingsToggleItemBinding.bind(view)

    override fun bindBinding(binding: ViewBinding, data: Any?, actions: PublishSubject<out Any>) {
        require(binding is SettingsToggleItemBinding)
        val item = data as ToggleContent
        binding.title.text = item.title
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = item.isDefault
        binding.toggle.setOnCheckedChangeListener { _, _ ->
            @Suppress("UNCHECKED_CAST")
            (actions as PublishSubject<Any>).onNext(PinwheelCardEvent.CardTappedEvent(item))
        }
    }
}
