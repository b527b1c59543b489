/*
 * Holds optional alpha, scale and Z-rotation targets; each defaults to null when not given.
 */
package unnamed

data class GraphicsLayerTargets(
    val alpha: Float? = null,
    val scaleX: Float? = null,
    val scaleY: Float? = null,
    val rotationZ: Float? = null,
)
