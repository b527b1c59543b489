/*
 * Builds a filled black padlock as a 24 by 24 vector on first access and keeps it in a file-level
 * cache. Later reads return the cached vector without rebuilding it.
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

/**
 * Null until the getter first runs, then holds the built icon.
 */
private var cachedLockIcon: ImageVector? = null

val Icons.Filled.lockIcon: ImageVector
    get() {
        if (cachedLockIcon != null) {
            return cachedLockIcon!!
        }
        // The viewport matches the 24 dp default size, so one path unit draws as one dp.
        cachedLockIcon = ImageVector.Builder(name = "Filled.Lock", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f,
                    pathFillType = DefaultFillType) {
                // Outer outline: a body from x 4 to 20 and y 8 to 22 with corners of radius 2,
                // topped by a shackle from x 7 to 17 that peaks at y 1.
                moveTo(18.0f, 8.0f)
                horizontalLineToRelative(-1.0f)
                lineTo(17.0f, 6.0f)
                curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
                verticalLineToRelative(2.0f)
                lineTo(6.0f, 8.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(10.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(12.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                lineTo(20.0f, 10.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                close()
                // Circle of radius 2 centred at (12, 14), drawn as four curve segments.
                moveTo(12.0f, 16.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f)
                reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f)
                close()
                // Narrow bar from x 11.45 to 12.55 running down from the circle to y 18.5.
                moveTo(12.55f, 15.5f)
                verticalLineTo(18.5f)
                horizontalLineTo(11.45f)
                verticalLineTo(16.0f)
                horizontalLineTo(12.55f)
                close()
                // Inner edge of the shackle: from x 8.9 to 15.1 at y 8, rising to an arc of radius
                // 3.1 around (12, 6).
                moveTo(15.1f, 8.0f)
                lineTo(8.9f, 8.0f)
                lineTo(8.9f, 6.0f)
                curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                verticalLineToRelative(2.0f)
                close()
            }
        }
        .build()
        return cachedLockIcon!!
    }
