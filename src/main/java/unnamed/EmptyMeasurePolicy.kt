package unnamed

import androidx.compose.ui.layout.MeasurePolicy

// Takes the minimum size allowed by the constraints and places nothing.
internal val EmptyMeasurePolicy = MeasurePolicy { measurables, constraints ->
            layout(constraints.minWidth, constraints.minHeight) { }
        }
