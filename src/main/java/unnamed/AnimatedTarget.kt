package unnamed

/** An animation a box runs (its kinds are not written yet: every caller building one is out). */
sealed interface AnimatedTarget
