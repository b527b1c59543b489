package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The padding as Compose padding values, each edge read as dp (leading is start, trailing end). */
fun Padding.toPaddingValues(): PaddingValues =
    PaddingValues(start = leading.dp, top = top.dp, end = trailing.dp, bottom = bottom.dp)
