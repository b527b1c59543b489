package unnamed

import android.view.Gravity
import androidx.viewbinding.ViewBinding
import io.reactivex.subjects.PublishSubject

/**
 * How the settings renderers show a row in a [SettingsItemBinding]: [title] over [subtitle] (gone
 * when there is none); a row with a [payload] is tapped, the tap going to [actions] as
 * a [PinwheelCardEvent.CardTappedEvent] with the payload (what `SettingsFragment.cardEvents` reads).
 */
internal object SettingsRows {
    fun bind(
        binding: ViewBinding,
        title: CharSequence?,
        subtitle: CharSequence?,
        actions: PublishSubject<out Any>,
        payload: Any? = null,
        enabled: Boolean = true,
        alignment: Alignment2 = Alignment2.LEFT
    ) {
        require(binding is SettingsItemBinding)
        ToolbarHelper.showText(binding.title, title)
        if (subtitle.isNullOrEmpty()) ToolbarHelper.gone(binding.subtitle) else ToolbarHelper.showText(binding.subtitle, subtitle)
        val gravity = when (alignment) {
            Alignment2.CENTER -> Gravity.CENTER_HORIZONTAL
            Alignment2.RIGHT -> Gravity.END
            Alignment2.LEFT -> Gravity.START
        }
        binding.title.gravity = gravity
        binding.subtitle.gravity = gravity
        ToolbarHelper.applyDescription(binding.root, ToolbarHelper.describeTexts(listOf(binding.title, binding.subtitle)))
        val root = binding.root
        // [enabled] is the content's chevron (`isEnabled` is `showChevron`), which this row does not
        // draw: a row without a chevron (the legal section's links) is tapped all the same.
        if (payload != null) {
            @Suppress("UNCHECKED_CAST")
            root.setOnClickListener { (actions as PublishSubject<Any>).onNext(PinwheelCardEvent.CardTappedEvent(payload)) }
        } else {
            root.setOnClickListener(null)
            root.isClickable = false
        }
    }
}
