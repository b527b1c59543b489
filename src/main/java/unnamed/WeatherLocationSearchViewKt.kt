/*
 * Renders a weather location search screen with a search field on top and, below it, either a
 * current-location block or a list of matching locations. The public composable keeps no state: it
 * picks the branch from the list and searchText it is given, and reports query edits, location
 * picks and requests to enable location back through its three callbacks. An empty result list for
 * a non-empty query shows a not-found message that includes the query. In every branch, only a
 * row's text reacts to clicks: a location name passes that location on, and the enable-location
 * text calls onEnableLocation.
 */
package unnamed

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evtetec.api.unison.raw.weather.WeatherLocation

@Composable
internal fun WeatherLocationSearchView(
    searchText: String,
    location: WeatherLocation,
    list: List<WeatherLocation>,
    modifier: Modifier = Modifier,
    onEnableLocation: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit,
) {
    // The background is applied before the padding, so its colour also fills the padded margin
    // around the content.
    Column(
        modifier = modifier
            .background(
                color = AppTheme3.colors.weatherColors().backgroundColor()
            )
            .padding(AppTheme3.typography.weatherTypography().searchView().contentPadding())
            .fillMaxSize()
            .testTag("weatherSearchView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the change callback is passed here, so the caller must update searchText and list
        // for the lower section to change.
        WeatherSearchText(onSearchTextChanged = onSearchTextChanged)
        Spacer(modifier = Modifier.height(20.dp))
        // For example, "" with an empty list shows the simple view, "Par" with an empty list
        // reaches LocationListView and shows the not-found text, and any non-empty list shows rows
        // even when the query is empty.
        when {
            // Without a query or results, offer the current location instead of a list
            list.isEmpty() && searchText.isEmpty() -> LocationSimpleView(
                location = location,
                onEnableLocation = onEnableLocation,
                onLocationSelected = { onLocationSelected(location) },
            )

            else -> LocationListView(
                list = list,
                searchText = searchText,
                onLocationSelected = onLocationSelected,
            )
        }
    }
}

/**
 * The enable-location row is drawn whatever the location holds, so an empty location name leaves
 * that row as the only content.
 */
@Composable
private fun LocationSimpleView(
    location: WeatherLocation,
    onEnableLocation: () -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit,
) {
    val color = AppTheme3.colors.weatherColors()
    val typography = AppTheme3.typography.weatherTypography()

    // A location with an empty name is treated as absent, and the icon, name and caption block is
    // skipped entirely.
    if(location.name.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(
                bottom = 32.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LocationDataView(
                icon = DrawableResourceIds.icon_precise_location,
                location = location,
                onLocationClick = onLocationSelected
            )
            BlogText(
                text = stringResource(StringResourceIds.current_location_text),
                modifier = Modifier
                    .padding(typography.currentLocationText().padding())
                    .testTag("weatherCurrentLocationText"),
                style = typography.currentLocationText().textStyle(),
                color = color.currentLocationTextColor()
            )
        }
    }

    EnableLocationServiceView(onClick = onEnableLocation)
}

@Composable
private fun LocationListView(
    list: List<WeatherLocation>,
    searchText: String,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    // The empty check is repeated here because the caller also routes an empty list with a
    // non-empty query into this view.
    if ( list.isNotEmpty() ) {
        LazyColumn(
            modifier = Modifier.testTag("weatherLocationList"),
            verticalArrangement = Arrangement.spacedBy(space = 32.dp)
        ) {
            populateLocationList(
                list = list,
                callback = onLocationSelected,
                scope = this
            )
        }
    } else {
        NoLocationFoundView(searchText)
    }
}

@Composable
private fun NoLocationFoundView(
    searchText: String
) {
    val typography = AppTheme3.typography.weatherTypography().noLocationFoundText()

    // searchText is passed as a format argument, so the user's query appears inside the localized
    // not-found message.
    BlogText(
        text = stringResource(StringResourceIds.no_location_found, searchText),
        modifier = Modifier
            .padding(typography.padding())
            .testTag("weatherNoLocationFoundText"),
        style = typography.textStyle(),
        color = AppTheme3.colors.weatherColors().noLocationFoundTextColor()
    )
}

/**
 * populateLocationList is not composable: it adds one lazy item per location to the scope it
 * receives, and it is called from the LazyColumn content lambda with that lambda's own scope. No
 * key is supplied, so items are tracked by their position in the list.
 */
private fun populateLocationList(
    list: List<WeatherLocation>,
    callback: (WeatherLocation) -> Unit,
    scope: LazyListScope
) {
    scope.items(
        items = list
    ) { location ->
        LocationDataView(
            icon = DrawableResourceIds.icon_map_pin,
            location = location,
            onLocationClick = { callback(location) }
        )
    }
}

/**
 * The click handler sits on the name text rather than the Row, so taps on the icon or the padding
 * do nothing. The icon's null contentDescription leaves it without an accessibility label.
 */
@Composable
private fun LocationDataView(
    icon: Int,
    location: WeatherLocation,
    onLocationClick: (WeatherLocation) -> Unit
) {
    val color = AppTheme3.colors.weatherColors()
    val typography = AppTheme3.typography.weatherTypography()

    Row(
        modifier = Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            modifier = Modifier.testTag("weatherLocationIcon"),
            painter = painterResource(icon),
            tint = color.locationIconTint(),
            contentDescription = null
        )
        BlogText(
            text = location.name,
            modifier = Modifier
                .padding(typography.locationText().padding())
                .clickable { onLocationClick(location) }
                .testTag("weatherLocationText"),
            style = typography.locationText().textStyle(),
            color = color.locationTextColor()
        )
    }
}

/**
 * This row uses the same layout as a location row, but its icon and text are fixed and the click
 * passes no location.
 */
@Composable
private fun EnableLocationServiceView(onClick: () -> Unit) {
    val color = AppTheme3.colors.weatherColors()
    val typography = AppTheme3.typography.weatherTypography()

    Row(
        modifier = Modifier.padding(start = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(DrawableResourceIds.icon_precise_location),
            modifier = Modifier.testTag("weatherLocationPreciseIcon"),
            tint = color.preciseLocationIconTint(),
            contentDescription = null
        )
        BlogText(
            text = stringResource(StringResourceIds.enable_location_service_text),
            modifier = Modifier
                .padding(typography.enableLocationText().padding())
                .clickable(onClick = onClick)
                .testTag("weatherEnableLocationServiceText"),
            style = typography.enableLocationText().textStyle(),
            color = color.enableLocationTextColor()
        )
    }
}
