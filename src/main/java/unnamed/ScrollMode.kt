package unnamed

/** How a stack scrolls: not at all, or inline with its parent. */
enum class ScrollMode {
    NONE,
    INLINE,
}
