package unnamed

/**
 * Dimension Value that stores the unit that this dimension uses along the value
 */
data class Dimension(
    val value: Float,
    val unit: DimensionUnit = DimensionUnit.DP
) {

    /**
     * Unit that a dimension is measured in
     */
    enum class DimensionUnit {
        /**
         * value is read in this unit; DP is the default.
         */
        DP, COLUMNS, PERCENTAGE
    }
}
