package unnamed

/** The easing curve of a timed animation. */
enum class EasingType { Linear, FastOutSlowIn, LinearOutSlowIn, FastOutLinearIn }
