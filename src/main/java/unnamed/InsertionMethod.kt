package unnamed

/**
 * How an interstitial enters the content: it replaces a range of the content (a live midroll) or
 * interrupts the content, which resumes where it stopped. The ad manager of another version names
 * the same values `InsertionMode.Replace` and `InsertionMode.Interrupt`.
 */
enum class InsertionMethod {
    Replace,
    Interrupt,
}
