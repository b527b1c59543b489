package unnamed

/** One candidate (or party) of an election result, as a live-activity notification shows it. */
data class CandidateResult(
    val image: String? = null,
    val leadingText: String,
    val showCheck: Boolean,
    val party: ResultItem,
    val paragraphs: List<StyledParagraph>,
    val progress: StyledProgressBar?,
    val bottomText: String?,
    val badge: IconSpec? = null,
    val showRunoff: Boolean = false,
)
