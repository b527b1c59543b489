package unnamed

/** Null-safe equality, as Kotlin's `==`. */
object Equality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
