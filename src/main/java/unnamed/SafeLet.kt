package unnamed

/** Runs [block] when the receiver is null: the `?: run { }` at the end of a `?.` chain. */
inline fun <T : Any> T?.safeLet(block: () -> Unit) {
    if (this == null) block()
}
