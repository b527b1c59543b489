/*
 * Bundles the text styles, button shape and border width for an information dialog, and gives the
 * bundle value equality. Two instances are equal only when all six fields are equal. hashCode
 * mixes the same six fields, so equal styles hash alike. The button shape defaults to
 * ShapeDefaults.button, and the border width defaults to zero, which gives no border.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class InformationDialogStyle(
    val titleTextStyle: TextStyle3,
    val messageTextStyle: TextStyle3,
    val confirmationTextStyle: TextStyle3,
    val dismissTextStyle: TextStyle3,
    val buttonShape: Shape = ShapeDefaults.button,
    val borderWidth: Dp = 0.dp
) {

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformationDialogStyle) return false

        if (titleTextStyle != other.titleTextStyle) return false
        if (messageTextStyle != other.messageTextStyle) return false
        if (confirmationTextStyle != other.confirmationTextStyle) return false
        if (dismissTextStyle != other.dismissTextStyle) return false
        if (buttonShape != other.buttonShape) return false
        if (borderWidth != other.borderWidth) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next field, so the order of fields changes the
     * result.
     */
    override fun hashCode(): Int {
        var result = titleTextStyle.hashCode()
        result = 31 * result + messageTextStyle.hashCode()
        result = 31 * result + confirmationTextStyle.hashCode()
        result = 31 * result + dismissTextStyle.hashCode()
        result = 31 * result + buttonShape.hashCode()
        result = 31 * result + borderWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "InformationDialogStyle(titleTextStyle=$titleTextStyle, messageTextStyle=$messageTextStyle, confirmationTextStyle=$confirmationTextStyle, dismissTextStyle=$dismissTextStyle, buttonShape=$buttonShape, borderWidth=$borderWidth)"
    }
}
