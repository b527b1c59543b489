package unnamed

/**
 * Ends a `when`/switch that matched none of its branches: every branch the code lists returns, so
 * reaching one of these means a case was added without its branch.
 */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = fail()

    @JvmStatic
    fun noBranchMatched(): Nothing = fail()

    @JvmStatic
    fun noMatch(): Nothing = fail()

    @JvmStatic
    fun raise(): Nothing = fail()

    @JvmStatic
    fun throwUnreachable(): Nothing = fail()

    @JvmStatic
    fun unreachable(): Nothing = fail()
}
