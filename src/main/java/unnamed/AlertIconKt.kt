/*
 * Defines an outlined alert icon as a 24 by 24 vector image. It is built on first read and cached
 * in a file-private variable, so later reads return the same ImageVector. On a cache miss the
 * getter builds three black filled paths: a ring, a vertical bar and a small square below it. It
 * stores the result before returning it.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Icons.Outlined.Alert: ImageVector
	get() {
        // The elvis returns a cached icon at once; otherwise the also block writes the built
        // result to the cache, so building happens only while the cache is null.
        return _outlinedAlertIcon ?: ImageVector.Builder(
            name = "Outlined.Alert",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // Outer circle of radius 11 centred at (12, 12), drawn as four cubic curves from
                // the top through (1, 12), (12, 23) and (23, 12) back to the start.
                moveTo(12.0f, 1.0f)
                curveTo(6.48f, 1.0f, 1.0f, 6.48f, 1.0f, 12.0f)
                curveTo(1.0f, 17.52f, 6.48f, 23.0f, 12.0f, 23.0f)
                curveTo(17.52f, 23.0f, 23.0f, 17.52f, 23.0f, 12.0f)
                curveTo(23.0f, 6.48f, 17.52f, 1.0f, 12.0f, 1.0f)
                close()
                // Inner circle of radius 9 wound opposite to the outer one, so under the default
                // non-zero fill rule it cuts a hole and leaves a ring 2 units thick.
                moveTo(12.0f, 3.0f)
                curveTo(16.41f, 3.0f, 21.0f, 7.59f, 21.0f, 12.0f)
                curveTo(21.0f, 16.41f, 16.41f, 21.0f, 12.0f, 21.0f)
                curveTo(7.59f, 21.0f, 3.0f, 16.41f, 3.0f, 12.0f)
                curveTo(3.0f, 7.59f, 7.59f, 3.0f, 12.0f, 3.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // Bar 2 units wide (x 11 to 13) running from y 6 to 14, centred on the icon's
                // vertical axis.
                moveTo(11.0f, 6.0f)
                lineTo(13.0f, 6.0f)
                lineTo(13.0f, 14.0f)
                lineTo(11.0f, 14.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // 2 by 2 square from y 16 to 18, forming the dot under the bar with a 2-unit gap
                // above it.
                moveTo(11.0f, 16.0f)
                lineTo(13.0f, 16.0f)
                lineTo(13.0f, 18.0f)
                lineTo(11.0f, 18.0f)
                close()
            }
        }.build().also { _outlinedAlertIcon = it }
}

/**
 * Shared by every read of the getter; stays null until the first read builds the icon.
 */
private var _outlinedAlertIcon: ImageVector? = null
