package unnamed

/** The device's kind as UiModeDetector reads it from the UI mode manager. */
enum class UiMode {
    MOBILE,
    CTV,
    OTHER,
}
