package unnamed

/**
 * How a collapsing bar's content moves while the bar collapses: with the bar's bottom edge
 * ([NORMAL]), or at half that shift ([PARALLAX]).
 */
enum class CollapseMode {
    PARALLAX,
    NORMAL,
}
