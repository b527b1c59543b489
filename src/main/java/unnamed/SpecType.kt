package unnamed

/** The kind of a finite animation spec: a timed tween or a spring. */
enum class SpecType { Tween, Spring }
