package unnamed

/** A win state, as WinStateUtil steps it: won, then won with data still coming in. */
enum class WinState {
    WIN,
    WIN_DATA_COMING_IN,
}
