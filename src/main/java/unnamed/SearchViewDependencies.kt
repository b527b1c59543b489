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
                    content = SearchViewSingletons.composableLambda as @androidx.compose.runtime.Composable (Boolean?, @androidx.compose.runtime.Composable () -> Unit) -> Unit,
                ),
                forceDarkTheme = null,
            )
        }
    }
}
