package unnamed

/**
 * Kotlin's not-null check of a value its caller goes on to use as non-null (`checkNotNull`): a
 * null [value] fails with a [NullPointerException].
 */
object Checks {
    @JvmStatic
    fun check(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
