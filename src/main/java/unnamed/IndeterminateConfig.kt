package unnamed

/** The look of an indeterminate loading sweep. */
sealed interface IndeterminateConfig {
    /** A bar sliding across the track. */
    data object TranslateVariant : IndeterminateConfig

    /** A bar growing from the middle of the track. */
    data object ScaleVariant : IndeterminateConfig
}
