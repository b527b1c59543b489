package unnamed

/** The graphics-layer properties an [AnimatedTarget.AnimatedTargetBuilder] animates. */
enum class AnimProperty { ALPHA, SCALE_X, SCALE_Y, ROTATION_Z }
