package unnamed

/** Axis along which a stack lays out its children. */
enum class Orientation3 {
    VERTICAL,
    HORIZONTAL,
    HORIZONTAL_FLOW,
    OVERLAY,
}
