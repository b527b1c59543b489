package unnamed

data class SearchViewDependencies(
    val title: String,
    val applicationTheme: CuentoApplicationThemeConfiguration,
    val customThemeConfiguration: CustomThemeConfiguration,
    val forceDarkTheme: Boolean? = null,
) {
    companion object SearchViewDependenciesDefaults {
        /**
         * Builds a placeholder with an empty title and a default theme. forceDarkTheme stays null,
         * matching the constructor default.
         */
        fun createDefault(): SearchViewDependencies {
            return SearchViewDependencies(
                title = "",
                applicationTheme = CuentoApplicationThemeConfiguration(),
                customThemeConfiguration = CustomThemeConfiguration(
                    // The source form of SearchViewSingletons.composableLambda (its compiled form: Kotlin's
                    // cast to a function type checks the arity, and a compiled composable lambda reports 2).
                    content = { _, content -> content() },
                ),
                forceDarkTheme = null,
            )
        }
    }
}
