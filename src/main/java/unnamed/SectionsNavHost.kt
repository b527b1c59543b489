/*
 * Hosts one navigation destination per section and switches between them when the selected index
 * changes. rememberState creates the controller once, and render must get that same State back.
 * render builds a graph that starts at the first section, then navigates to the section at index
 * from a launched effect. Leaving a section pops it with its state saved, and selecting it again
 * restores that state, so each section keeps its own stack.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

class SectionsNavHost(
  val sections: ComposableContent
) : ComposableSlot2 {

  data class State(
    val navController: NavHostController,
  ) : ComposableSlot2.State2

  @Composable
  override fun rememberState(): ComposableSlot2.State2 {
    val navController = rememberNavController()
    return remember(navController) { State(navController) }
  }

  @Composable
  override fun render(
    state: ComposableSlot2.State2,
    layoutAnchor: ImmutableList,
    index: Int,
    onEvent: (Any) -> Unit
  ) {
    // Throws IllegalArgumentException if the state was not produced by rememberState.
    require(state is State)

    val control = rememberSectionsControl(layoutAnchor)
    // startDestination reads element 0, so layoutAnchor must not be empty, and each section id
    // serves as a route string.
    NavHost(
      navController = state.navController,
      startDestination = layoutAnchor[0].id,
      modifier = Modifier.testTag("tag:sectionsHost"),
      route = control.route,
      builder = {
        buildNavGraph(control, state, layoutAnchor, this@SectionsNavHost)
      }
    )

    // Moves to the selected section, saving the state of the one being left.
    LaunchedEffect(control, index) {
      val crruent = state.navController.currentDestination
      // Skips navigation until the graph has a destination, and also when the selected section is
      // already showing, so a repeated effect pushes nothing; index must be within layoutAnchor.
      if (crruent != null && crruent.route != layoutAnchor[index].id) {
        state.navController.navigate(layoutAnchor[index].id) {
          configureNavOptions(crruent)
        }
      }
    }
  }

  internal companion object {

    private fun NavGraphBuilder.buildNavGraph(
      control: CacheScope,
      state: ComposableSlot2.State2,
      layoutAnchor: ImmutableList,
      sectionsNavHost: SectionsNavHost
    ) {
      // The graph's route changed, so saved back stack state no longer applies.
      if (control.previousRoute != control.route) {
        clearNavigationRestoreState((state as State).navController)
      }

      layoutAnchor.forEach { section ->
        composable(section.id) { entry ->
          renderSection(sectionsNavHost = sectionsNavHost, section = section, contentScope = this@composable, entry = entry)
        }
      }
    }

    @Composable
    private fun renderSection(
      sectionsNavHost: SectionsNavHost,
      section: Section,
      contentScope: AnimatedContentScope,
      entry: NavBackStackEntry
    ) {
      sectionsNavHost.sections.Content(section)
    }

    private fun NavOptionsBuilder.configureNavOptions(
      currentDestination: NavDestination
    ) {
      // Pops the current destination itself, since inclusive is set, and saves its state; a null
      // route pops nothing.
      currentDestination.route?.let { popUpTo(it) { configurePopUpTo() } }
      launchSingleTop = true
      // Works with saveState: going from A to B saves A, and selecting A later restores it instead
      // of creating it fresh.
      restoreState = true
    }

    private fun PopUpToBuilder.configurePopUpTo() {
      saveState = true
      inclusive = true
    }

  }

}
