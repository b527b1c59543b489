package unnamed

/**
 * The election live activity a push notification shows, mapped from its payload by
 * ElectionResultMapper.
 */
sealed class LiveActivityContent {

    data class Congressional(
        val title: String,
        val bottomText: String?,
        val results: List<RaceResult>,
    ) : LiveActivityContent()

    data class Presidential(
        val title: String,
        val subtitle: String,
        val bottomText: String?,
        val barTitle: StyledParagraph?,
        val candidates: List<CandidateResult>,
    ) : LiveActivityContent()

    data class KeyRaces(
        val title: String,
        val bottomText: String?,
        val results: List<RaceResult>,
    ) : LiveActivityContent()
}
