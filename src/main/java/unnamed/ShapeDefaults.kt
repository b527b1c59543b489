package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shapes the feed's styles round their cards, buttons, badges and containers with.
 */
object ShapeDefaults {
    /** Medium containers: rounded by 8dp. */
    val medium: Shape = RoundedCornerShape(8.dp)

    /** Large containers: rounded by 16dp. */
    val large: Shape = RoundedCornerShape(16.dp)

    /** Fully rounded ends (pills and circles). */
    val full: Shape = CircleShape

    /** Dialog and action buttons: fully rounded ends. */
    val button: Shape = CircleShape

    /** Cards: rounded by 8dp. */
    fun cardShape(): Shape = medium

    /** Small rounded containers and borders: rounded by 4dp. */
    fun roundedShape(): Shape = CornerRadius4.shape()

    /** The default component shape: square corners. */
    fun defaultShape(): Shape = RoundedCornerShape(0.dp)

    /** Corners rounded by 4dp (badges and labels). */
    object CornerRadius4 {
        fun shape(): Shape = RoundedCornerShape(4.dp)
    }
}
