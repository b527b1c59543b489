package unnamed

/** Letter case a styled range of text is shown in. */
enum class CaseMode {
    NONE,
    UPPERCASE,
    LOWERCASE,
}
