package unnamed

/** One race of a congressional or key-races live activity, with its candidates. */
data class RaceResult(
    val title: String,
    val subtitle: String,
    val trailing: String?,
    val description: StyledParagraph?,
    val candidates: List<CandidateResult>,
)
