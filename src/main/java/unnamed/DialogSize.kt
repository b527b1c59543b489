package unnamed

/** How much of the screen a DialogFactory sheet takes: FULL, the whole height. */
enum class DialogSize {
    FULL,
}
