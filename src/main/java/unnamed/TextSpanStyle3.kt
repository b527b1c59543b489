/*
 * Defines a closed set of text span styles: a clickable link, a text appearance, a letter case and
 * a typeface. Each subclass is a value type with field-based equality, hashing and a labelled
 * string form. Code that handles these styles can cover every case with an exhaustive when
 * expression.
 */
package unnamed

sealed class TextSpanStyle3 {
    /**
     * A linkColor of -1 is the default. Equality includes onClick, so two spans with equal
     * settings but different callback objects are unequal unless the callback's own equals says
     * otherwise.
     */
    class ClickableSpan(

        val linkColor: Int = -1,

        val enableUnderline: Boolean = true,

        val bold: Boolean = false,

        val onClick: (Any?) -> Unit
    ) :
        TextSpanStyle3() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickableSpan) return false

            if (linkColor != other.linkColor) return false
            if (enableUnderline != other.enableUnderline) return false
            if (bold != other.bold) return false
            if (onClick != other.onClick) return false

            return true
        }

        /**
         * Combines the fields in declaration order with the multiplier 31, using the same four
         * fields that equals compares, so equal spans hash alike.
         */
        override fun hashCode(): Int {
            var result = linkColor.hashCode()
            result = 31 * result + enableUnderline.hashCode()
            result = 31 * result + bold.hashCode()
            result = 31 * result + onClick.hashCode()
            return result
        }

        /**
         * The label is Clickable rather than the class name, so log output reads
         * Clickable(linkColor=-1, ...).
         */
        override fun toString(): String {
            return "Clickable(linkColor=$linkColor, enableUnderline=$enableUnderline, bold=$bold, onClick=$onClick)"
        }
    }

    class AppearanceSpan(

        val textAppearance: Int
    ) :
        TextSpanStyle3() {
        /**
         * Equality and hashing rest only on the single Int field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppearanceSpan) return false

            if (textAppearance != other.textAppearance) return false

            return true
        }

        override fun hashCode(): Int {
            return textAppearance.hashCode()
        }

        override fun toString(): String {
            return "TextAppearance(textAppearance=$textAppearance)"
        }
    }

    class CaseSpan(

        val case: CaseMode
    ) :
        TextSpanStyle3() {
        /**
         * Equality follows CaseMode's own equals, so spans holding equal modes are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CaseSpan) return false

            if (case != other.case) return false

            return true
        }

        override fun hashCode(): Int {
            return case.hashCode()
        }

        override fun toString(): String {
            return "TextCase(case=$case)"
        }
    }

    class TypefaceSpan(

        val typefaceStyle: FontStyle
    ) :
        TextSpanStyle3() {
        /**
         * Equality follows FontStyle's own equals, and the hash comes from the same field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypefaceSpan) return false

            if (typefaceStyle != other.typefaceStyle) return false

            return true
        }

        override fun hashCode(): Int {
            return typefaceStyle.hashCode()
        }

        override fun toString(): String {
            return "TextStyle(typefaceStyle=$typefaceStyle)"
        }
    }
}
