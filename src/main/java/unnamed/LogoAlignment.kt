package unnamed

/** Which side of a section's text its logo sits on. */
enum class LogoAlignment {
    LEADING,
    TRAILING,
}
