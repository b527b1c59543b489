/*
 * Models one piece of content as one of three closed variants: an icon alone, an icon paired with
 * text, or text alone. Text is always held as TextContent, and the String constructors wrap a
 * plain string in TextContent before delegating to the primary constructor. Each variant compares,
 * hashes and prints by its own fields, so two items are equal only when they are the same variant
 * with equal fields.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

internal sealed class ContentItem {

    class Icon(icon: ImageVector) : ContentItem() {

        final val icon: ImageVector = icon

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // An Icon never equals an IconText or a Text, even one holding the same icon, because
            // this type check fails first.
            if (other !is Icon) {
                return false
            }
            if (this.icon != other.icon) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.icon.hashCode()
        }

        override fun toString(): String {
            return "Icon(icon=" + this.icon + ")"
        }
    }

    class IconText(
        icon: ImageVector,
        text: TextContent,
        iconAlign: IconPosition = IconPosition.START,
        iconSpacing: Dp? = null
    ) : ContentItem() {

        /**
         * Wraps the string in TextContent and keeps the same defaults as the primary constructor:
         * START alignment and null spacing.
         */
        constructor(
            icon: ImageVector,
            text: String,
            iconAlign: IconPosition = IconPosition.START,
            iconSpacing: Dp? = null
        ) : this(icon, TextContent(text), iconAlign, iconSpacing)

        final val icon: ImageVector = icon
        final val text: TextContent = text
        final val iconAlign: IconPosition = iconAlign
        final val iconSpacing: Dp? = iconSpacing

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is IconText) {
                return false
            }
            if (this.icon != other.icon) {
                return false
            }
            if (this.text != other.text) {
                return false
            }
            if (this.iconAlign != other.iconAlign) {
                return false
            }
            // Two items that both leave spacing unset compare equal on this field, since two nulls
            // are equal.
            if (this.iconSpacing != other.iconSpacing) {
                return false
            }
            return true
        }

        /**
         * Folds the four fields with multiplier 31, and a null spacing counts as 0; with field
         * hashes 1, 2 and 3 and no spacing this gives ((1*31+2)*31+3)*31 = 31806.
         */
        override fun hashCode(): Int {
            var result = this.icon.hashCode()
            result = result * 31 + this.text.hashCode()
            result = result * 31 + this.iconAlign.hashCode()
            result = result * 31 + (this.iconSpacing?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val iconValue = this.icon
            val textValue = this.text
            val alignValue = this.iconAlign
            val spacingValue = this.iconSpacing
            return "IconText(icon=" + iconValue + ", text=" + textValue + ", iconAlign=" + alignValue + ", iconSpacing=" + spacingValue + ")"
        }
    }

    class Text(text: TextContent) : ContentItem() {

        constructor(text: String) : this(TextContent(text))

        final val text: TextContent = text

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Text) {
                return false
            }
            if (this.text != other.text) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.text.hashCode()
        }

        override fun toString(): String {
            return "Text(text=" + this.text + ")"
        }
    }
}
