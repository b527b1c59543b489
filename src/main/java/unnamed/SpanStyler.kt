/*
 * Builds the styled text in one builder and applies the spans in list order, each at its own start
 * and end. A case entry rewrites the characters themselves. Appearance, typeface and clickable
 * entries attach Android spans. The text view gets link handling only if some entry is clickable.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import java.util.Locale

/**
 * Sets a text view's text with each [StylingInfo]'s style over its range (`startIndex`, `length`
 * characters). A clickable range calls its `onClick` with the view; its link colour -1 keeps the
 * theme's link colour.
 */
object SpanStyler {

    /**
     * Exposed as a static method so Java callers need no INSTANCE.
     */
    @JvmStatic
    fun setStyledText(view: TextView, text: String, spans: List<StylingInfo>) {
        val styled = SpannableStringBuilder(text)
        for (span in spans) {
            val start = span.startIndex
            // Example: start 4, length 3 gives the end-exclusive range 4 to 7.
            val end = span.startIndex + span.length
            when (val style = span.styling) {
                is TextSpanStyle3.CaseSpan -> when (style.case) {
                    // The substring is read from the unstyled text, not from the builder.
                    CaseMode.UPPERCASE -> styled.replace(start, end, text.substring(start, end).uppercase(Locale.getDefault()))
                    CaseMode.LOWERCASE -> styled.replace(start, end, text.substring(start, end).lowercase(Locale.getDefault()))
                    // NONE leaves the range as it is.
                    CaseMode.NONE -> Unit
                }
                is TextSpanStyle3.AppearanceSpan ->
                    styled.setSpan(TextAppearanceSpan(view.context, style.textAppearance), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                is TextSpanStyle3.TypefaceSpan -> styled.setSpan(
                    when (style.typefaceStyle) {
                        // The when is exhaustive over the four font styles, so a new style must be
                        // mapped here.
                        FontStyle.BOLD -> StyleSpan(Typeface.BOLD)
                        FontStyle.ITALIC -> StyleSpan(Typeface.ITALIC)
                        FontStyle.UNDERLINE -> UnderlineSpan()
                        FontStyle.STRIKE_THROUGH -> StrikethroughSpan()
                    },
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                is TextSpanStyle3.ClickableSpan -> styled.setSpan(
                    object : ClickableSpan() {
                        // The tapped text view is passed on to the entry's callback.
                        override fun onClick(widget: View) = style.onClick(widget)

                        override fun updateDrawState(ds: TextPaint) {
                            // The superclass first applies the theme's link colour and underline;
                            // the lines below then override them.
                            super.updateDrawState(ds)
                            // A link colour of 2131034112 would replace the theme's colour; -1
                            // skips this line.
                            if (style.linkColor != -1) ds.color = style.linkColor
                            // Underline and fake bold are set on every draw, so the entry decides
                            // them whatever the theme does.
                            ds.isUnderlineText = style.enableUnderline
                            ds.isFakeBoldText = style.bold
                        }
                    },
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
        // The text is set only after all spans are applied.
        view.text = styled
        // Without LinkMovementMethod, clickable spans do not receive taps. With no clickable
        // entry, any existing movement method is kept.
        if (spans.any { it.styling is TextSpanStyle3.ClickableSpan }) {
            view.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
