package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * Builds the gallery's banner messages from their parts (ImageGalleryPresenter): [trim] puts the
 * space between two parts (string resources lose their edge spaces), [appendColored] adds the
 * last part in a colour.
 */
object SpannableHelper {
    @JvmStatic
    fun trim(builder: SpannableStringBuilder): SpannableStringBuilder = builder.append(' ')

    @JvmStatic
    fun appendColored(builder: SpannableStringBuilder, color: Int, text: CharSequence): SpannableStringBuilder {
        val start = builder.length
        builder.append(text)
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
