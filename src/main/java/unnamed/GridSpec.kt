package unnamed

/**
 * The grid a list lays its items on: viewportWidth units across, so an item of n columns is
 * viewportWidth / n units wide (12 units and 3 columns: 4 units each).
 */
class GridSpec(val viewportWidth: Int, val horizontalPadding: Float) {

    fun widthForColumns(columns: Float): Float = viewportWidth / columns
}
