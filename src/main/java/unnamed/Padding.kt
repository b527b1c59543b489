package unnamed

/**
 * This class represents padding that you apply inside a component
 *
 * @param leading start edge of the component
 * @param trailing end edge of the component
 * @param top top edge of the component
 * @param bottom bottom edge of the component
 */
data class Padding(
    val leading: Float = 0f,
    val trailing: Float = 0f,
    val top: Float = 0f,
    val bottom: Float = 0f
) {

    /**
     * @param all represents top, bottom, leading and trailing edges
     */
    constructor(all: Float = 0f) : this(all, all, all, all)

    /**
     * @param horizontal represents leading and trailing edges
     * @param vertical represents top and bottom edges
     */
    constructor(horizontal: Float = 0f, vertical: Float = 0f) : this(
        horizontal,
        horizontal,
        vertical,
        vertical
    )

    /**
     * The compiled forms of the defaulted constructors, as the Java makers call them: bit i of
     * [mask] takes the default (0) of the i-th parameter.
     */
    constructor(leading: Float, trailing: Float, top: Float, bottom: Float, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) 0f else leading,
        if (mask and 2 != 0) 0f else trailing,
        if (mask and 4 != 0) 0f else top,
        if (mask and 8 != 0) 0f else bottom,
    )

    constructor(all: Float, mask: Int, marker: Any?) : this(if (mask and 1 != 0) 0f else all)

    constructor(horizontal: Float, vertical: Float, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) 0f else horizontal,
        if (mask and 2 != 0) 0f else vertical,
    )
}
