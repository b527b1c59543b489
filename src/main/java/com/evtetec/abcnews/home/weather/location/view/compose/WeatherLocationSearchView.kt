package com.evtetec.abcnews.home.weather.location.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.cfa.model.displayName
import com.evtetec.abcnews.core.R
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomTheme
import com.evtetec.cuento.compose.components.CuentoTextView

/**
 * The weather location search view.
 *
 * Shows the search field and, below it, either the current location with a prompt to enable
 * location services (when there are no results and the query is empty) or the list of results.
 */
@Composable
fun WeatherLocationSearchView(
    query: String,
    currentLocation: WeatherLocation,
    locations: List<WeatherLocation>,
    modifier: Modifier = Modifier,
    onEnableLocationClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    // Background is applied before padding, so the padded margin is filled with the search
    // background color too.
    Column(
        modifier = modifier
            .background(CustomTheme.colorStyles().weatherSearchColors().background())
            .padding(CustomTheme.textStyles().weatherSearchStyles().container().padding())
            .fillMaxSize()
            .testTag("weatherSearchView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WeatherSearchText(onTextChanged = onTextChanged)
        Spacer(modifier = Modifier.height(20.dp))

        // The prompt view appears only when there are no results and the query is empty. A
        // non-empty query with no results falls through to the list view, which shows the
        // no-location message for that query instead.
        if (locations.isEmpty() && query.isEmpty()) {
            // The lambda ignores the location passed in and always reports currentLocation, the
            // only location this view can show.
            LocationSimpleView(
                currentLocation,
                onEnableLocationClick,
                onLocationSelected = { onLocationSelected(currentLocation) }
            )
        } else {
            // Passing the query lets LocationListView name it in the no-location message when the
            // list is empty.
            LocationListView(locations, query, onLocationSelected)
        }
    }
}

/**
 * A composable function for displaying a text view for enabling location services.
 *
 * This composable displays an icon and a clickable text view that prompts the user to enable
 * location services. When the text view is clicked, the [onEnableLocationClick] callback is invoked.
 *
 * @param onEnableLocationClick A callback function that is triggered when the text view is clicked.
 *
 * Usage:
 * ```
 * EnableLocationServiceView(
 *     onEnableLocationClick = {
 *         // Add code to open location settings here
 *     }
 * )
 * ```
 */
@Composable
fun EnableLocationServiceView(onEnableLocationClick: () -> Unit) {
    val colorStyles = CustomTheme.colorStyles().weatherSearchColors()
    val textStyles = CustomTheme.textStyles().weatherSearchStyles()

    Row(
        modifier = Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no content description and is left out for accessibility; the text beside
        // it carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_location_precise),
            contentDescription = null,
            modifier = Modifier
                .testTag("weatherLocationPreciseIcon"),
            tint = colorStyles.preciseLocationIcon()
        )

        // Padding comes before clickable, so the padding area around the text does not respond to
        // taps; only the inner text area does.
        CuentoTextView(
            modifier = Modifier
                .padding(textStyles.enableLocationText().padding())
                .clickable(onClick = onEnableLocationClick)
                .testTag("weatherEnableLocationServiceText"),
            text = stringResource(id = R.string.enable_location_services),
            style = textStyles.enableLocationText().textStyle(),
            color = colorStyles.enableLocationText()
        )
    }
}

/**
 * A composable function for displaying a location data view.
 *
 * This composable displays an icon and a clickable text view representing a location. When the text
 * view is clicked, the [onLocationSelected] callback is invoked with the specified [location].
 *
 * @param icon The resource ID for the icon representing the location.
 * @param location The WeatherLocation object representing the location data.
 * @param onLocationSelected A callback function that is triggered with the selected WeatherLocation.
 *
 * Usage:
 * ```
 * LocationDataView(
 *     icon = R.drawable.location_icon,
 *     location = myWeatherLocation,
 *     onLocationSelected = { selectedLocation ->
 *         // Handle the selected location here
 *     }
 * )
 * ```
 */
@Composable
fun LocationDataView(
    icon: Int,
    location: WeatherLocation,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    val colorStyles = CustomTheme.colorStyles().weatherSearchColors()
    val textStyles = CustomTheme.textStyles().weatherSearchStyles()

    Row(
        modifier = Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .testTag("weatherLocationIcon"),
            tint = colorStyles.locationIcon()
        )

        // Padding comes before clickable, so only the area inside the padding selects the
        // location.
        CuentoTextView(
            modifier = Modifier
                .padding(textStyles.locationText().padding())
                .clickable { onLocationSelected(location) }
                .testTag("weatherLocationText"),
            text = location.displayName(),
            style = textStyles.locationText().textStyle(),
            color = colorStyles.locationText()
        )
    }
}

/**
 * A composable function for displaying a list of locations.
 *
 * This composable displays a list of WeatherLocation objects. Each location is represented by a
 * [LocationDataView] which allows the user to select it. When the list is empty, a
 * [NoLocationFoundView] for the [query] is shown instead.
 *
 * @param locations A list of WeatherLocation objects to display.
 * @param query The search query the locations were found for.
 * @param onLocationSelected A callback function that is triggered with the selected WeatherLocation.
 *
 * Usage:
 * ```
 * LocationListView(
 *     locations = myWeatherLocationList,
 *     query = myQuery,
 *     onLocationSelected = { selectedLocation ->
 *         // Handle the selected location here
 *     }
 * )
 * ```
 */
@Composable
fun LocationListView(
    locations: List<WeatherLocation>,
    query: String,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    if (locations.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.testTag("weatherLocationList"),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // With a null key, items are keyed by position, so any per-row state follows the index
            // rather than the location when the list changes.
            items(
                count = locations.size,
                key = null,
                contentType = { null }
            ) { index ->
                val location = locations[index]
                // Each row reports the location captured at its own index, so a tap always maps to
                // the entry shown at that position.
                LocationDataView(icon = R.drawable.ic_location, location) { onLocationSelected(location) }
            }
        }
    } else {
        NoLocationFoundView(query)
    }
}

/**
 * A composable function for displaying a simple location view.
 *
 * This composable presents a simplified location view that includes the current location (if available)
 * and a prompt to enable location services.
 *
 * @param currentLocation The WeatherLocation object representing the current location.
 * @param onEnableLocationClick A callback function triggered when the user clicks to enable location services.
 * @param onLocationSelected A callback function triggered when the user selects the current location.
 *
 * Usage:
 * ```
 * LocationSimpleView(
 *     currentLocation = myCurrentWeatherLocation,
 *     onEnableLocationClick = {
 *         // Add code to open location settings here
 *     },
 *     onLocationSelected = { selectedLocation ->
 *         // Handle the selected location here
 *     }
 * )
 * ```
 */
@Composable
fun LocationSimpleView(
    currentLocation: WeatherLocation,
    onEnableLocationClick: () -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    val colorStyles = CustomTheme.colorStyles().weatherSearchColors()
    val textStyles = CustomTheme.textStyles().weatherSearchStyles()

    // The current-location row and its label are drawn only when the display name is non-empty;
    // otherwise only the enable-location prompt is shown.
    if (currentLocation.displayName().isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The current location uses the precise-location icon, which sets it apart from search
            // results drawn with ic_location.
            LocationDataView(icon = R.drawable.ic_location_precise, currentLocation, onLocationSelected)

            CuentoTextView(
                modifier = Modifier
                    .padding(textStyles.currentLocationText().padding())
                    .testTag("weatherCurrentLocationText"),
                text = stringResource(id = R.string.current_location),
                style = textStyles.currentLocationText().textStyle(),
                color = colorStyles.currentLocationText()
            )
        }
    }
    // This is outside the check above, so the prompt is always shown, whether or not a current
    // location exists.
    EnableLocationServiceView(onEnableLocationClick)
}

/**
 * A composable function for displaying a view indicating no location was found.
 *
 * This composable presents a message indicating that no location was found for a given search query.
 *
 * @param query The search query that resulted in no location being found.
 *
 * Usage:
 * ```
 * NoLocationFoundView(query = "Springfield")
 * ```
 */
@Composable
fun NoLocationFoundView(query: String) {
    val paddingStyles = CustomTheme.textStyles().weatherSearchStyles().noLocationFoundText()
    // The query is substituted as the format argument of the no_location_found string, so an empty
    // query still yields the message with nothing in that slot.
    val tempString = stringResource(id = R.string.no_location_found, query)

    CuentoTextView(
        modifier = Modifier
            .padding(paddingStyles.padding())
            .testTag("weatherNoLocationFoundText"),
        text = tempString,
        style = paddingStyles.textStyle(),
        color = CustomTheme.colorStyles().weatherSearchColors().noLocationFoundText()
    )
}
