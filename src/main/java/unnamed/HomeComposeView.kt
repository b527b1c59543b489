/*
 * Draws the home screen from a TabsState: a navigation bar with one item per tab, a NavHost whose
 * routes are the tab names, and an optional popup or snackbar taken from the state. The
 * NavHostController remembered in renderView is passed to every helper. Tab clicks pass Select or
 * Reselect events to emit, and back-stack changes the user makes are reported back as Select. A
 * change of the selected index drives controller.navigate. The selected tab also decides the theme
 * and the activity's screen orientation. Popup display and dismissal go to eventSink as analytics
 * events, and dismissals also emit events that clear the message.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteDefaults
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItemColors
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * fragmentManager hosts fragment-based tabs, themeProvider turns the dark-mode flag into a style,
 * eventSink receives popup analytics, and renderer is handed to the base class unchanged.
 */
public class HomeComposeView(
    private val fragmentManager: FragmentManager,
    private val themeProvider: ThemeProvider,
    private val eventSink: Courier,
    renderer: (NavigationEvent3) -> Unit
) : EventMergingViewState(renderer) {

    @Composable
    override fun renderItem(item: EventPayload2) {
        // Any payload other than TabsState fails this cast with a ClassCastException.
        renderView(item as TabsState)
    }

    @Composable
    private fun renderView(tabs: TabsState) {
        // Remembered before the empty check, so the same controller slot exists whether or not
        // this composition returns early.
        val controller = rememberNavController()
        // With no tabs, nothing is drawn and no effects are registered. Every later helper still
        // clamps or checks on its own.
        if (tabs.tabs.isEmpty()) return

        // The theme follows the selected tab, not the app. For example, a tab set to DARK gives
        // isDark true even when the system is light; only FOLLOW_SYSTEM_SETTINGS asks the system.
        val themeMode = getThemeMode(tabs)
        val isDark = isDarkMode(themeMode)
        val style = themeProvider.homeStyle(isDark)

        // The scaffold, NavHost and popups are composed first. Then the effects that sync the
        // selection with the controller and set the activity orientation are registered.
        renderBottomNavigation(controller, tabs, style)
        observeSelectedTab(tabs, controller)
        observeSelectedDestination(tabs, controller)
        handleOrientationForTab(tabs)
    }

    @Composable
    override fun renderContent(content: @Composable () -> Unit) {
        // Content is passed straight through with no wrapper.
        content()
    }

    override fun childViews(): List<Nothing> = emptyList()

    private fun getThemeMode(tabs: TabsState): ThemeMode {
        // Clamps an index past the end. For example, 3 tabs with selectedIndex 5 gives index 2.
        // The caller must make sure the list is non-empty, because lastIndex -1 would make the
        // lookup throw.
        val selected = tabs.selectedIndex.coerceAtMost(tabs.tabs.lastIndex)
        return tabs.tabs[selected].theme
    }

    @Composable
    private fun renderBottomNavigation(
        controller: NavHostController,
        tabs: TabsState,
        style: HomeComposeViewStyle
    ) {
        val navigationSuiteItemColor = navigationSuiteItemColor(style)
        style.navigationBarStyle.hazeNavBarStyle
        // Bottom bar height in dp, starting at 0. It is a MutableState, so a write through
        // writeBarHeight recomposes anything reading the provided local.
        val bottomBarHeight = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        // The layout is always a bottom navigation bar, whatever the window size.
        val type = NavigationSuiteType.NavigationBar
        CompositionLocalProvider(
            SpacingLocals.localBottomBarHeight() provides readBarHeight(bottomBarHeight).dp
        ) {
            val containerColor = style.composeContainer.backgroundColor
            val navigationSuiteColors = navigationSuiteColor(style)
            // The item builder lambda is created here but runs inside the scaffold's scope, where
            // each tab becomes a bar item.
            HomeNavigationSuiteScaffold(
                navigationSuiteItems(tabs, navigationSuiteItemColor, style),
                modifier = Modifier,
                layoutType = type,
                navigationSuiteColors = navigationSuiteColors,
                hazeEnabled = false,
                containerColor = containerColor
            ) {
                renderTabContentSlot(tabs, controller, style)
            }
        }
    }

    private fun onBarLayoutChanged(density: Density, bottomBarHeight: MutableState<Dp>, layoutCoordinates: LayoutCoordinates) {
        // Forwards the bar's layout coordinates so its measured height can be stored.
        measureBarHeight(density, bottomBarHeight, layoutCoordinates)
    }

    private fun readBarHeight(bottomBarHeight: MutableState<Dp>): Float {
        // Unwraps the Dp to its raw float value in dp units.
        return bottomBarHeight.value.value
    }

    private fun writeBarHeight(bottomBarHeight: MutableState<Dp>, height: Float) {
        val dp = Dp(height)
        bottomBarHeight.value = dp
    }

    private fun measureBarHeight(density: Density, bottomBarHeight: MutableState<Dp>, layoutCoordinates: LayoutCoordinates) {
        val size = layoutCoordinates.size
        // Converts the measured pixel height to dp. For example, 168 px at density 2.0 becomes 84
        // dp, which is then stored.
        val mul = with(density) { size.height.toDp() }
        writeBarHeight(bottomBarHeight, mul.value)
    }

    private fun enableTestTags(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Exposes each testTag as a resource id, so UI automation tools can find the tab items by
        // id.
        semanticsPropertyReceiver.testTagsAsResourceId = true
    }

    @Composable
    private fun renderTabContentSlot(tabs: TabsState, controller: NavHostController, style: HomeComposeViewStyle) {
        renderTabContent(Modifier, tabs, controller, style)
    }

    @Composable
    private fun renderTabContent(
        modifier: Modifier,
        tabs: TabsState,
        controller: NavHostController,
        style: HomeComposeViewStyle
    ) {
        if (tabs.tabs.isNotEmpty()) {
            val list = tabs.tabs
            // The first tab is always the start destination, whatever is selected.
            // observeSelectedTab moves the controller to the selected tab afterwards.
            val firstRoute = list[0].name
            val npmMod = modifier.fillMaxSize()
            NavHost(
                navController = controller,
                startDestination = firstRoute,
                modifier = npmMod,
                enterTransition = { fadeInTransition(this) },
                exitTransition = { fadeOutTransition(this) }
            ) {
                // The graph builder receives one composable route per tab.
                addTabRoutes(list, this@HomeComposeView, this)
            }
            // Composed after the NavHost in the same slot, and only when there is at least one
            // tab.
            renderHomeBottomNavigationComposeVertsPopup(tabs, style)
        }
    }

    @Composable
    private fun renderHomeBottomNavigationComposeVertsPopup(tabs: TabsState, popupStyle: HomeComposeViewStyle) {
        val bottomMessage = tabs.primaryMessage
        val snackbar = tabs.secondaryMessage
        val vertsStyle = popupStyle.vertsPopupStyle
        // The primary message wins. If both messages are Show, only the popup appears. If the
        // popup has no vertsPopupStyle, the snackbar is tried instead.
        if (bottomMessage is MessageState.Show && vertsStyle != null) {
            HomeBottomNavigationComposeVertsPopup(
                vertsStyle,
                bottomMessage.text,
                bottomMessage.body ?: "",
                bottomMessage.tabIndex,
                tabs.tabs.size
            ) {
                // Dismissal both records analytics and emits an event to clear the message.
                onPopupDismiss(this@HomeComposeView, bottomMessage)
            }
            // Keyed on the message, so PopupShownEvent is sent once for each distinct message, not
            // on every recomposition.
            androidx.compose.runtime.LaunchedEffect(bottomMessage) {
                eventSink.send(PopupShownEvent(bottomMessage.text))
            }
        } else if (snackbar is MessageState.Show) {
            SnackBar(
                popupStyle.popupStyle,
                snackbar.text,
                snackbar.tabIndex,
                tabs.tabs.size,
                snackbar.timeOut
            ) {
                onSnackBarDismiss(this@HomeComposeView)
            }
        }
    }

    private fun onPopupDismiss(view: HomeComposeView, message: MessageState) {
        // The cast holds because the only caller passes a message it has already checked is Show.
        // The analytics event is sent before the dismiss event is emitted.
        view.eventSink.send(
            PopupAnalyticsEvent(
                (message as MessageState.Show).text,
                "dismiss"
            )
        )
        view.emit(NavigationEvent3.DismissVertsPopupView)
    }

    private fun onSnackBarDismiss(view: HomeComposeView) {
        // Only emits a dismiss event; unlike the popup, no analytics are sent.
        view.emit(NavigationEvent3.DismissPopupView)
    }

    @Composable
    private fun renderIconForTab(tab: Tab, selected: Boolean) {
        // A single-resource icon looks the same in both states. A pair switches between its
        // selected and unselected drawables.
        val resId: Int = when (val icon = tab.icon) {
            is TabIcon.ResourceIcon -> icon.resId
            is TabIcon.ResourceIconPair -> when {
                selected -> icon.selectedId
                else -> icon.unselectedId
            }
        }
        val painter = painterResource(resId)
        Icon(
            painter,
            null
        )
    }

    @Composable
    private fun observeSelectedDestination(
        tabs: TabsState,
        controller: NavHostController
    ) {
        // Keeps a State that always holds the newest tabs, so the listener reads current data
        // without being registered again.
        val latestTabs = rememberUpdatedState(tabs)
        val routes = selectedTabState(latestTabs).tabs
        // Keyed on the tab list, so the listener is removed and added again only when the set of
        // tabs changes.
        DisposableEffect(routes) {
            // The effect's result removes this listener when the key changes or the view leaves
            // composition.
            addDestinationListener(controller, this@HomeComposeView, latestTabs, this)
        }
    }

    private fun selectedTabState(latestTabs: State<TabsState>): TabsState {
        return latestTabs.value
    }

    private fun addDestinationListener(
        controller: NavHostController,
        view: HomeComposeView,
        latestTabs: State<TabsState>,
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        // Wraps onDestinationChanged so the same listener instance can later be removed.
        val listener = NavController.OnDestinationChangedListener { nc, nd, args ->
            onDestinationChanged(view, latestTabs, nc, nd, args)
        }
        controller.addOnDestinationChangedListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() {
                // Without this removal, listeners from earlier tab lists would pile up on the
                // controller.
                controller.removeOnDestinationChangedListener(listener)
            }
        }
    }

    private fun onDestinationChanged(
        view: HomeComposeView,
        latestTabs: State<TabsState>,
        nc: NavController,
        nd: NavDestination,
        args: Bundle?
    ) {
        val availableTabs = selectedTabState(latestTabs).tabs
        // Finds which tab owns the new route; the result is -1 when the route matches no tab name.
        val newIdx = availableTabs.indexOfFirst { it.name == nd.route }
        // Skips unknown routes and the tab that is already selected. That second case stops a
        // navigation triggered by navigateToTab from echoing back as another Select.
        val outOfRange = (newIdx < 0 || newIdx >= availableTabs.size) ||
            newIdx == selectedTabState(latestTabs).selectedIndex
        if (outOfRange) return

        // For example, with tabs [home, search] and selectedIndex 0, arriving at route "search" by
        // back navigation emits Select(search).
        view.emit(NavigationEvent3.Select(availableTabs[newIdx]))
    }

    @Composable
    private fun observeSelectedTab(
        tabs: TabsState,
        controller: NavHostController
    ) {
        if (tabs.tabs.isEmpty()) return
        val idx = tabs.selectedIndex.coerceAtMost(tabs.tabs.lastIndex)
        val selectedTab = tabs.tabs[idx]
        // Keyed on the clamped index, so navigation runs once per change of selection, not on
        // every recomposition.
        DisposableEffect(idx) {
            navigateToTab(controller, selectedTab, this)
        }
    }

    private fun navigateToTab(
        controller: NavHostController,
        selectedTab: Tab,
        disposableEffectScope: DisposableEffectScope
    ): DisposableEffectResult {
        val nd = controller.currentDestination
        // No navigation happens when the controller has no current destination yet, or when it is
        // already on the selected tab's route.
        val needsNav = nd != null && nd.route != selectedTab.name
        if (needsNav) {
            controller.navigate(selectedTab.name) {
                configurePopUpToStart(controller, this)
            }
        }

        // Nothing needs undoing when the selection changes, so dispose is empty.
        return object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }

    private fun configurePopUpToStart(
        controller: NavHostController,
        naoBuilder: NavOptionsBuilder
    ) {
        // Pops back to the graph's start destination and saves the popped entries' state. With
        // single top and restore state, each tab keeps one copy and gets its saved back stack
        // back. For example, at search with home as start, selecting profile saves search's stack;
        // selecting search later restores it.
        naoBuilder.popUpTo(
            controller.graph.findStartDestination().id
        ) {
            configureSaveState(this)
        }
        naoBuilder.launchSingleTop = true
        naoBuilder.restoreState = true
    }

    private fun configureSaveState(builder: PopUpToBuilder) {
        builder.saveState = true
    }

    @Composable
    private fun handleOrientationForTab(tabs: TabsState) {
        val list = tabs.tabs
        if (list.isEmpty()) return
        val activity = LocalActivity.current
        // With no hosting activity, the orientation is left alone and no effect is registered.
        if (activity == null) return
        val idx = tabs.selectedIndex.coerceAtMost(list.lastIndex)
        val tab = list[idx]
        // Keyed on the clamped index. The previous tab's dispose resets the orientation before the
        // next tab applies its own.
        androidx.compose.runtime.DisposableEffect(idx) {
            applyTabOrientation(activity, tab, this)
        }
    }

    @Composable
    private fun navigationSuiteColor(style: HomeComposeViewStyle): NavigationSuiteColors {
        style.navigationBarStyle.hazeNavBarStyle
        // The bar, rail and drawer all share one background color, so switching layout type keeps
        // the color.
        return NavigationSuiteDefaults.colors(
            navigationBarContainerColor = style.navigationBarStyle.backgroundColor,
            navigationRailContainerColor = style.navigationBarStyle.backgroundColor,
            navigationDrawerContainerColor = style.navigationBarStyle.backgroundColor
        )
    }

    @Composable
    private fun navigationSuiteItemColor(style: HomeComposeViewStyle): NavigationSuiteItemColors {
        // Bar and rail items use the same tab colors. The drawer uses the indicator color as its
        // selected item container.
        return NavigationSuiteDefaults.itemColors(
            NavigationBarItemDefaults.colors(
                selectedIconColor = style.tabStyle.selectedContentColor,
                selectedTextColor = style.tabStyle.selectedContentColor,
                indicatorColor = style.tabStyle.indicatorColor,
                unselectedIconColor = style.tabStyle.unselectedContentColor,
                unselectedTextColor = style.tabStyle.unselectedContentColor),
            NavigationRailItemDefaults.colors(
                selectedIconColor = style.tabStyle.selectedContentColor,
                selectedTextColor = style.tabStyle.selectedContentColor,
                indicatorColor = style.tabStyle.indicatorColor,
                unselectedIconColor = style.tabStyle.unselectedContentColor,
                unselectedTextColor = style.tabStyle.unselectedContentColor),
            NavigationDrawerItemDefaults.colors(
                selectedContainerColor = style.tabStyle.indicatorColor,
                selectedIconColor = style.tabStyle.selectedContentColor,
                unselectedIconColor = style.tabStyle.unselectedContentColor,
                selectedTextColor = style.tabStyle.selectedContentColor,
                unselectedTextColor = style.tabStyle.unselectedContentColor)
        )
    }

    @Composable
    private fun navigationSuiteItems(
        tabs: TabsState,
        colors: NavigationSuiteItemColors,
        style: HomeComposeViewStyle
    ): NavigationSuiteScope.() -> Unit {
        // The returned lambda captures this composition's tabs and colors; it runs later in the
        // scaffold's scope.
        return { buildNavigationSuiteItems(tabs, colors, this@HomeComposeView, style, this) }
    }

    private fun buildNavigationSuiteItems(
        tabs: TabsState,
        colors: NavigationSuiteItemColors,
        view: HomeComposeView,
        style: HomeComposeViewStyle,
        scope: NavigationSuiteScope
    ) {
        // The counter gives each item its position. idx is copied once per loop turn, so each
        // click closure keeps its own index.
        var counter = 0
        val list = tabs.tabs
        for (tab in list) {
            val idx = counter
            val clickHandler = {
                val event = if (idx == tabs.selectedIndex) {
                    NavigationEvent3.Reselect(tab)
                } else {
                    NavigationEvent3.Select(tab)
                }
                view.emit(event)
            }
            // For example, a tab named "home" gets the tag "home_tab".
            val label = tab.name + "_tab"
            val modifier = Modifier.testTag(label)
            val semanticsModifier = modifier.semantics(mergeDescendants = false) {
                enableTestTags(this)
            }
            // This uses the raw selectedIndex. If the index is past the end, no item shows as
            // selected.
            val selected = idx == tabs.selectedIndex
            scope.item(
                selected = selected,
                onClick = clickHandler,
                icon = {
                    renderTabItem(view, tab, idx, tabs)
                },
                modifier = semanticsModifier,
                label = {
                    renderTabLabel(tab, style)
                },
                colors = colors
            )
            counter++
        }
    }

    @Composable
    private fun renderTabItem(view: HomeComposeView, tab: Tab, idx: Int, tabs: TabsState) {
        // Same selection check as the item, so the icon variant matches the item's selected state.
        val selected = idx == tabs.selectedIndex
        view.renderIconForTab(tab, selected)
    }

    @Composable
    private fun renderTabLabel(tab: Tab, style: HomeComposeViewStyle) {
        // The label is the tab name itself, drawn in the tab style's label text style.
        Text(tab.name, style = style.tabStyle.labelTextStyle)
    }

    @Composable
    private fun isDarkMode(themeMode: ThemeMode): Boolean = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        // Only this case reads the system setting. Because it is composable, it updates when the
        // system theme changes.
        ThemeMode.FOLLOW_SYSTEM_SETTINGS -> isSystemInDarkTheme()
    }

    private fun fadeInTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        // A 250 ms fade from alpha 0 with no delay. The fade out uses the same timing, so
        // switching routes crossfades.
        val spec = tween<Float>(durationMillis = 250, delayMillis = 0)
        return fadeIn(spec, 0.0f)
    }

    private fun fadeOutTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        val spec = tween<Float>(durationMillis = 250, delayMillis = 0)
        return fadeOut(spec, 0.0f)
    }

    private fun applyTabOrientation(
        activity: Activity,
        tab: Tab,
        disposableEffectScope: DisposableEffectScope
    ): androidx.compose.runtime.DisposableEffectResult {
        // Auto maps to unspecified, which lets the system choose the orientation.
        val targetOrientation = when (tab.orientation) {
            Orientation2.PortraitOnly -> android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Orientation2.LandscapeOnly -> android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Orientation2.Auto -> android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        activity.requestedOrientation = targetOrientation

        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                // Leaving the tab, or the view leaving composition, always resets to unspecified,
                // so a locked orientation does not carry over.
                activity.requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    private fun addTabRoutes(
        tabs: List<Tab>,
        view: HomeComposeView,
        navGraphBuilder: NavGraphBuilder
    ) {
        // Each route string is the tab name. onDestinationChanged and navigateToTab match on the
        // same string.
        for (tab in tabs) {
            navGraphBuilder.composable(tab.name) { backStackEntry ->
                renderTabDestination(tab, view, this, backStackEntry)
            }
        }
    }

    @Composable
    private fun renderTabDestination(
        tab: Tab,
        view: HomeComposeView,
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Composable tabs draw themselves. Fragment tabs are hosted in a full-size container that
        // uses this view's fragmentManager and is tagged with the tab name.
        when (tab.featureFactory) {
            is Tab.FeatureFactory.ComposableFactory -> tab.renderFeature()
            is Tab.FeatureFactory.FragmentFactory -> {
                val npmMod = Modifier.fillMaxSize()
                FragmentHost.fragmentContainer(
                    npmMod,
                    view.fragmentManager,
                    { createTabFragment(tab) },
                    tab.name
                )
            }
        }
    }

    private fun createTabFragment(tab: Tab): Fragment {
        // Fragment-backed tabs must supply fragmentFunction; if it is null, the !! throws a
        // NullPointerException.
        return tab.fragmentFunction!!.invoke()
    }
}
