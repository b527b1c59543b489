package unnamed

/**
 * The entity layout colours used where no layout theme provides any.
 */
object DefaultLayoutColors {
    /** A new scheme each call, every colour group at its defaults. */
    fun create(): ModuleUiState =
        ModuleUiState(ModuleOptions(), ModuleSettings(), SectionsColorScheme(), SearchBarColorScheme())
}
