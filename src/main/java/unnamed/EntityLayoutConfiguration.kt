package unnamed

/**
 * Configuration of [EntityLayout]
 *
 * @param collapsingToolbarState [CollapsingScrollMode]
 * @param disableParallax disables parallax scroll for header
 * @param updateToolbarFromHeader updates the visibility and style of the app bar
 * @param showShare show a share button in the header
 * @param showSettingsButton show a settings button in the header/footer
 * @param startOnResumeOnly start header only on resume (NOT on start)
 * @param forceDarkTheme forces dark, light or default without dark theme
 * @param showScrim shows or hides the scrim of the header and app bar
 * @param delegateFocus delegate the first focus item after focus reset
 * @param toolbarState initial state for the app bar
 * @param showSearch show search button in the header
 * @param sectionsType [SwipeMode]
 */
data class EntityLayoutConfiguration(
  val collapsingToolbarState: CollapsingScrollMode = CollapsingScrollMode.COLLAPSING_SCROLL_ENABLE,
  val toolbarState: ToolbarState = ToolbarState.SHOW,
  val disableParallax: Boolean = false,
  val updateToolbarFromHeader: Boolean = false,
  val showShare: Boolean = true,
  val showSettingsButton: Boolean = false,
  val startOnResumeOnly: Boolean = false,
  val forceDarkTheme: Boolean? = null,
  val showScrim: Boolean = true,
  val delegateFocus: Boolean = false,
  val showSearch: Boolean = false,
  val renderContentBehindStatusBar: Boolean = false,
  val renderContentBehindAppBar: Boolean = false,
  val selectFirstSectionOnReselect: Boolean = true,
  val sectionsType: SwipeMode = SwipeMode.Default,
  val forceAppearanceDarkStatusBar: Boolean = false
)
