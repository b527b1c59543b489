package unnamed

/** Whether a sign-in moves the previous session to the account. */
fun interface LinkPolicy {
    fun shouldLink(previousToken: String): Boolean
}

/** Links when there was a previous session to move. */
class DefaultLinkPolicy(private val sessionConfig: SessionConfig) : LinkPolicy {
    override fun shouldLink(previousToken: String): Boolean = previousToken.isNotBlank()
}
