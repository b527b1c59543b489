package unnamed

/** The sort menu's state: the option chosen in it, none at first (`SortMenuFragment.newDefaultSettings`). */
data class SortSettings(val selected: SortOption2? = null) {
    /** The compiled form of the defaulted constructor, as Java calls it: mask bit 1 takes the default. */
    constructor(selected: SortOption2?, mask: Int, marker: Any?) : this(if (mask and 1 != 0) null else selected)
}
