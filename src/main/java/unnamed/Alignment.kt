package unnamed

/** How a button component is aligned in its row. */
enum class Alignment {
    START,
    CENTER,
    END,
}
