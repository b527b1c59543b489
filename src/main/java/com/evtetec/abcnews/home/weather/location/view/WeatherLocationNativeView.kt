/*
 * Shows the weather location search screen in Compose and turns user input and permission results
 * into WeatherLocationAction values sent through perform. View reads WeatherLocationViewState and
 * shows one of two things. When the permission dialog state is VISIBLE, it shows no UI and asks
 * the system for location permission. Otherwise it shows the top bar, the search list and an
 * optional loading overlay. Permission results come back as relay events through relayHandler,
 * which turns them into grant or hide actions.
 */
package com.evtetec.abcnews.home.weather.location.view

import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.home.R
import com.evtetec.abcnews.home.weather.location.view.compose.WeatherLocationSearchView
import com.evtetec.abcnews.home.weather.location.viewmodel.LocationPermissionDialogState
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationAction
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsCustomTheme
import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CustomTheme
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.PermissionResultEvent
import com.evtetec.mvi.relay.RelayEventHandler
import com.evtetec.mvi.view.AndroidComposeMviView

class WeatherLocationNativeView(
    initialViewState: WeatherLocationViewState,
    private val permissionsHelper: PermissionsHelper,
    private val applicationTheme: ApplicationTheme,
    customTheme: CustomTheme,
    exceptionHandler: (Throwable) -> Unit,
) : AndroidComposeMviView<WeatherLocationAction, WeatherLocationViewState>(initialViewState, exceptionHandler) {

    /**
     * Content is wrapped in CuentoApplicationTheme first and then in customTheme's wrapper, so the
     * custom theme is applied inside the application theme.
     */
    override val theme: @Composable (content: @Composable () -> Unit) -> Unit = { content: @Composable () -> Unit ->
        CuentoApplicationTheme(applicationTheme) {
            customTheme.themeWrapper(null) { content() }
        }
    }

    /**
     * Claims only PermissionResultEvent instances and returns false for every other event type, so
     * those are left for other handlers.
     */
    val relayHandler: RelayEventHandler = object : RelayEventHandler {
        override fun handle(event: MviEvent): Boolean {
            return when (event) {
                is PermissionResultEvent -> onRelayEvent(event)
                else -> false
            }
        }
    }

    /**
     * Returns true for every PermissionResultEvent, including ones whose request code does not
     * match and are ignored.
     */
    private fun onRelayEvent(event: PermissionResultEvent): Boolean {
        // This code must equal the one passed to requestLocation in showPermissionDialog, or
        // results from that request are never acted on.
        if (event.requestCode == 569) {
            val permissionResults = event.grantResults
            // Only the first grant result is checked. An empty array, as in a cancelled request,
            // is treated like a denial and hides the dialog.
            when {
                permissionResults.isNotEmpty() && permissionResults[0] == PackageManager.PERMISSION_GRANTED -> perform(WeatherLocationAction.PermissionGrantedAction)
                permissionResults.isEmpty() || permissionResults[0] == PackageManager.PERMISSION_DENIED ->  perform(WeatherLocationAction.HideLocationDialog)
            }
        }
        return true
    }

    private fun onBackPressed() {
        perform(WeatherLocationAction.BackPressedAction)
    }

    private fun onEnableLocationService() {
        perform(WeatherLocationAction.EnableLocationServiceAction)
    }

    private fun onLocationSelected(location: WeatherLocation) {
        // Only the zipcode of the chosen location is sent to the view model.
        perform(WeatherLocationAction.LocationSelectedAction(location.zipcode))
    }

    private fun onSearchTyped(searchText: String) {
        perform(WeatherLocationAction.SearchTypedAction(searchText))
    }

    private fun showPermissionDialog() {
        // The callback passed to the helper sends PermissionDialogDismissedAction. Results of the
        // request itself arrive separately through relayHandler.
        permissionsHelper.requestLocation(569, true) {
            perform(WeatherLocationAction.PermissionDialogDismissedAction)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun WeatherLocationTopBar() {
        // All three top bar colors come from AbcNewsCustomTheme.current, so they follow the theme
        // that is active where the bar is composed.
        val topAppBarColors = TopAppBarDefaults.topAppBarColors(
            containerColor = AbcNewsCustomTheme.current.topBar.containerColor,
            titleContentColor = AbcNewsCustomTheme.current.topBar.titleColor,
            navigationIconContentColor = AbcNewsCustomTheme.current.topBar.navigationIconColor
        )

        CenterAlignedTopAppBar(
            title = { Text(text = "Search Location", color = AbcNewsCustomTheme.current.topBar.titleColor) },
            modifier = Modifier
                .testTag("weatherTopBar"),
            navigationIcon = {
                IconButton(
                    onClick = { onBackPressed() },
                    modifier = Modifier.testTag("weatherBackButton")
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.vector_arrow_back),
                        contentDescription = "Back",
                        tint = AbcNewsCustomTheme.current.topBar.navigationIconColor
                    )
                }
            },
            colors = topAppBarColors
        )
    }

    @Composable
    override fun View(viewState: WeatherLocationViewState) {
        // While the dialog is VISIBLE nothing is drawn. The view model must move the state out of
        // VISIBLE, for example on grant, hide or dismiss, for the screen to appear.
        if (viewState.permissionDialogState == LocationPermissionDialogState.VISIBLE) {
            // Keyed on Unit, so the request runs once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                showPermissionDialog()
            }
        } else {
            Scaffold(
                topBar = { WeatherLocationTopBar() }
            ) { padding ->
                WeatherLocationSearchView(
                    query = viewState.searchQuery,
                    currentLocation = viewState.selectedLocation,
                    locations = viewState.locations,
                    modifier = Modifier.padding(padding),
                    onEnableLocationClick = ::onEnableLocationService,
                    onTextChanged = ::onSearchTyped,
                    onLocationSelected = { onLocationSelected(it) }
                )

                // The loading indicator is drawn over the search view inside the Scaffold content,
                // and the current query is sent once as SearchQuery when isLoading is true.
                if (viewState.isLoading) {
                    LoadingIndicator()
                    // Keyed on the query, so typing a new query while still loading cancels the
                    // pending effect and sends the new query. Recomposing with the same query
                    // sends nothing more.
                    LaunchedEffect(viewState.searchQuery) {
                        perform(WeatherLocationAction.SearchQuery(viewState.searchQuery))
                    }
                }
            }
        }
    }
}

/**
 * Fills the space it is given and centers the progress indicator, so it covers the search view
 * drawn before it.
 */
@Composable
private fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CuentoCircularProgressIndicator()
    }
}
