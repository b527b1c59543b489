package unnamed

/**
 * The party a result is coloured or checked for; a style that names no [Party] is [UNSUPPORTED]
 * (see ElectionResultMapper.parseParty).
 */
enum class ResultItem {
    DEMOCRATS,
    REPUBLICANS,
    OTHER,
    UNSUPPORTED,
}
