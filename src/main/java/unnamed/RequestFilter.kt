package unnamed

/** The gallery's bookmark feature flag: on when [invoke] answers true. */
fun interface RequestFilter {
    fun invoke(): Boolean
}
