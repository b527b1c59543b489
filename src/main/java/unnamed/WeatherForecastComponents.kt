/*
 * Renders a weather forecast section: a row of day toggle buttons above a horizontally scrolling
 * list of forecast entries for the chosen day. forecast keeps the selected day index in saveable
 * state and passes it to forecastToggle, whose buttons report clicks back through onSelect. The
 * same index picks which day's items the LazyRow shows. Each entry stacks time, icon, low and high
 * temperature between thin vertical dividers. Two plain string helpers append a degree or percent
 * sign.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Emits its children straight into the caller's layout, so the vertical stacking comes from the
 * Column in forecastItem; the two 4dp spacers only add height between the time, icon and
 * temperatures.
 */
@Composable
private fun forecastContent(
    index: Int,
    item: ForecastItemData
) {
    forecastItemTime(index, item)

    Spacer(modifier = Modifier.height(4.dp))

    forecastItemIcon(item)

    Spacer(modifier = Modifier.height(4.dp))

    forecastItemLow(item)
    forecastItemHigh(item)
}

@Composable
private fun forecastItem(
    index: Int,
    item: ForecastItemData
) {
    // Min intrinsic height gives the row the height of its tallest child, so the dividers'
    // fillMaxHeight matches the text column instead of growing to all available height.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // the first item also has a leading divider
        if (index == 0) {
            forecastItemDivider()
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            forecastContent(index, item)
        }

        // every item has a trailing divider
        forecastItemDivider()
    }
}

@Composable
private fun forecastItemDivider() {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(0.5.dp)
            .background(AppTheme.colors().weather.divider)
    )
}

@Composable
private fun forecastItemHigh(item: ForecastItemData) {
    blogText(
        modifier = Modifier
            .testTag("weatherHeaderForecastItemTemperatureHigh"),
        text = item.high,
        style = AppTheme.textTheme().typography.headlineLarge,
        color = AppTheme.colors().weather.primaryText
    )
}

@Composable
private fun forecastItemIcon(item: ForecastItemData) {
    // A null iconDescription falls back to a generic image description string, so the image always
    // gets some content description.
    val contentDescription = item.iconDescription ?: stringResource(id = StringIds.image_description)
    // The 36dp size is applied before the 3dp padding, so the drawn image gets 30dp.
    image(
        asset = item.icon,
        modifier = Modifier
            .size(36.dp)
            .padding(3.dp)
            .testTag("weatherHeaderForecastItemIcon"),
        imageOptions = ImageOptions(contentDescription = contentDescription)
    )
}

@Composable
private fun forecastItemLow(item: ForecastItemData) {
    blogText(
        modifier = Modifier
            .testTag("weatherHeaderForecastItemTemperatureLow"),
        text = item.low,
        style = AppTheme.textTheme().typography.headlineMedium,
        color = AppTheme.colors().weather.forecastLowText
    )
}

@Composable
private fun forecastItemTime(
    index: Int,
    item: ForecastItemData
) {
    blogText(
        modifier = Modifier
            .testTag("weatherHeaderForecastItemTime"),
        text = item.time,
        style = AppTheme.textTheme().typography.bodyMedium,
        color = AppTheme.colors().weather.let { if (index == 0) it.primaryText else it.secondaryText }
    )
}

@Composable
private fun forecastToggle(
    weather: WeatherForecast,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    val selectedColors = AppTheme.colors().weather.selectedForecastToggle
    val unselectedColors = AppTheme.colors().weather.unselectedForecastToggle

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        weather.days.forEachIndexed { index, day ->
            val shape = when (index) {
                0 -> RoundedCornerShape(topStart = 6.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 6.dp)
                weather.days.size - 1 -> RoundedCornerShape(topStart = 0.dp, topEnd = 6.dp, bottomEnd = 6.dp, bottomStart = 0.dp)
                else -> RectangleShape
            }

            OutlinedButton(
                onClick = { onSelect.invoke(index) },
                modifier = Modifier
                    .offset(x = (-index).dp, y = 0.dp)
                    .zIndex(if (selectedIndex == index) 1f else 0f)
                    .testTag("weatherHeaderForecastToggle-$index"),
                shape = shape,
                colors = forecastToggleColors(index, selectedIndex, selectedColors, unselectedColors),
                border = null,
                contentPadding = PaddingValues(horizontal = 30.dp)
            ) {
                // The label colour is set here because forecastToggleColors only changes the
                // container colour.
                blogText(
                    text = day.label,
                    style = AppTheme.textTheme().typography.headlineSmall,
                    color = if (selectedIndex == index) selectedColors.foreground else unselectedColors.foreground,
                )
            }
        }
    }
}

/**
 * Only containerColor is customised; every other button colour keeps the ButtonDefaults value.
 */
@Composable
private fun forecastToggleColors(
    index: Int,
    selectedIndex: Int,
    selectedColors: ToggleColors,
    unselectedColors: ToggleColors
): ButtonColors =
    ButtonDefaults.buttonColors(
        containerColor = if (selectedIndex == index) selectedColors.background else unselectedColors.background
    )

/**
 * Appends the degree sign only when the value is not blank and contains at least one digit: "21"
 * becomes "21°", while "--" and "" are returned unchanged.
 */
fun appendDegreeSymbol(value: String): String =
    if (!value.isBlank() && Regex("[0-9]").containsMatchIn(value)) {
        value + 0x00B0.toChar()
    } else {
        value
    }

/**
 * Always appends, with no checks, so "" becomes "%".
 */
fun appendPercentSign(value: String): String =
    value + "%"

@Composable
internal fun forecast(weather: WeatherForecast) {
    // Starts at the first day and survives recreation through rememberSaveable; the value is only
    // changed by onSelectIndex.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    val onSelectIndex: (Int) -> Unit = { index ->
        selectedIndex = index
    }

    forecastToggle(
        weather = weather,
        selectedIndex = selectedIndex,
        onSelect = onSelectIndex
    )

    Spacer(modifier = Modifier.height(24.dp))

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp)
    ) {
        // Requires weather.days to have an entry at selectedIndex, otherwise the list lookup
        // throws.
        val items = weather.days[selectedIndex].items
        // The per-day index is passed on so the first entry gets the leading divider and the
        // highlighted time.
        itemsIndexed(items) { index, item ->
            forecastItem(index, item)
        }
    }
}
