/*
 * Layout and drawing helpers. Grid arranges indexed items into rows of equal-width cells.
 * withBottomBlur paints a gray blurred strip along a composable's bottom edge, behind its content.
 * buildComponentUri appends a component_id query parameter to a URL.
 */
package unnamed

import android.graphics.BlurMaskFilter
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Grid(
    numColumns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable (itemIndex: Int) -> Unit,
) {
    // This is ceiling division. For 7 items in 3 columns, 7/3 gives 2 rows, and one more is added
    // because 7 mod 3 is 1, so there are 3 rows. A numColumns of zero throws ArithmeticException
    // here.
    var rowCount = itemCount / numColumns

    if (itemCount.mod(numColumns) > 0) rowCount++

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        for (rowIndex in 0 until rowCount) {
            val firstIndex = rowIndex * numColumns

            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.Top
            ) {
                for (columnIndex in 0 until numColumns) {
                    val itemIndex = firstIndex + columnIndex

                    // Each column has weight 1, so every cell gets an equal share of the row
                    // width. Cells past itemCount stay as empty boxes, which keeps the last row's
                    // items lined up with the columns above.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        if (itemIndex < itemCount) {
                            content(itemIndex)
                        }
                    }
                }
            }
        }
    }
}

internal fun DrawScope.drawBottomBlur(blurRadius: Dp) {
    drawIntoCanvas { canvas: Canvas ->

        val blur = blurRadius.toPx()

        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.maskFilter = (BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL))
        frameworkPaint.color = Color.Gray.toArgb()

        // The rectangle runs from blur pixels above the bottom edge down to the bottom edge. The
        // NORMAL blur mask spreads the gray fill softly beyond that band. For example, a 1dp
        // radius at density 2 gives a 2px strip.
        canvas.drawRect(0f, this.size.height - blur, this.size.width, this.size.height, paint)
    }
}

internal fun Modifier.withBottomBlur(blurRadius: Dp = 1.dp) = then(Modifier.drawBehind { drawBottomBlur(blurRadius) })

fun buildComponentUri(url: String, componentId: String): Uri = Uri.parse(url).buildUpon()
    .appendQueryParameter("component_id", componentId)
    .build()
