package unnamed

/** Content that can be shown as a row of a plain list. */
interface ListItemSource {
    fun toListItem(): Toto
}
