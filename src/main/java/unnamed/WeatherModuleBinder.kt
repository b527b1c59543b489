/*
 * Renders a weather feed lead as a Compose card. Bind reads WeatherData2 and a time period from
 * the lead's WeatherModuleDetail, then animates between card states as that data changes. The card
 * body is a Box that layers a background image, an overlay, the current conditions and a forecast
 * row, or shows an error text instead. Each composable reads sizes, text styles and colors from
 * AppTheme2's weatherStyle and weatherColors. Taps leave the binder as ComponentAction values,
 * carrying the lead, passed to onNavigate.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

/**
 * Composable binder for weather module components.
 *
 * Renders a weather card with current conditions (temperature, description,
 * feels-like, high/low) and a forecast row for the lead's time period, or an
 * error text when no weather data is present.
 *
 * Tapping the module opens its link. Unless the component is a takeover, a footer
 * shows the location and a "change location" action that opens the location picker.
 *
 * @param onNavigate callback for navigation actions
 */
class WeatherModuleBinder(
    private val onNavigate: (ComponentAction) -> Unit
) : ComponentBinder.ComponentBinder {

    /**
     * Expects lead.detail to be a WeatherModuleDetail: this method, extractWeatherData and
     * openWeatherLink all cast it with as, which throws ClassCastException for any other detail
     * type.
     */
    @Composable
    override fun Bind(lead: FeedLead) {
        // Null when the lead carries no weather payload, which sends cardContent down its error
        // branch.
        val weatherData = extractWeatherData(lead)
        val timePeriod = (lead.detail as WeatherModuleDetail).timePeriod
        val cardStyle = AppTheme2.dimens.weatherStyle

        // AnimatedContent compares targetState values by equality and animates when they differ,
        // for example from null (error) to loaded data. The lambda must use its own data
        // parameter, not weatherData, so outgoing content keeps showing its old value during the
        // transition.
        AnimatedContent(
            targetState = weatherData,
            transitionSpec = cardStyle.transitionSpec
        ) { data ->
            Column(
                modifier = Modifier
                    .clickable { openWeatherLink(lead) }
                    .testTag(TEST_TAG_CONTAINER),
                verticalArrangement = Arrangement.spacedBy(cardStyle.contentSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                cardContent(data, timePeriod)
                if (!ComponentPredicates.isTakeover(lead)) {
                    // With no data the footer still shows, with an empty location, so the location
                    // picker stays reachable from the error state.
                    weatherFooter(data?.location ?: "") { openLocationPicker(lead) }
                }
            }
        }
    }

    /**
     * The minimum height keeps the card from shrinking to the size of the single error line when
     * there is no data.
     */
    @Composable
    private fun cardContent(weatherData: WeatherData2?, timePeriod: ItemType) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = cardStyle.weatherContentMinHeight)
                .clipToShape(cardStyle.weatherContentShape)
                .background(colors.backgroundPlaceholderBrush),
            contentAlignment = Alignment.Center
        ) {
            // Box stacks its children in call order, so background is called before weatherContent
            // to draw beneath the text.
            when {
                weatherData != null -> {
                    background(this, weatherData)
                    weatherContent(weatherData, timePeriod)
                }
                else -> weatherContentError()
            }
        }
    }

    /**
     * Takes the enclosing BoxScope explicitly because matchParentSize is only available inside a
     * BoxScope. The plain overlay Box is drawn after the image and covers it in full.
     */
    @Composable
    private fun background(scope: BoxScope, weatherData: WeatherData2) {
        val colors = AppTheme2.colors.weatherColors
        imageBackground(scope, weatherData.backgroundImage)
        Box(
            modifier = with(scope) { Modifier.matchParentSize() }
                .background(colors.overlayBackground)
        )
    }

    @Composable
    private fun imageBackground(
        scope: BoxScope,
        url: String
    ) {
        val colors = AppTheme2.colors.weatherColors
        // FillBounds stretches the image to the Box's size without keeping its aspect ratio. The
        // overlay passed here uses overlayBackground at 0.8 alpha, and background then lays the
        // unmodified overlayBackground on top of it.
        BlogImage(
            url = url,
            modifier = with(scope) { Modifier.matchParentSize() },
            options = ImageOptions(
                contentScale = ContentScale.FillBounds,
                overlay = ComposableSource { _ ->
                    Box(
                        modifier = with(scope) { Modifier.matchParentSize() }
                            .background(colors.overlayBackground.copy(alpha = 0.8f))
                    )
                }
            )
        )
    }

    @Composable
    private fun weatherContent(
        weatherData: WeatherData2,
        timePeriod: ItemType
    ) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(cardStyle.weatherContentPadding),
            verticalArrangement = Arrangement.spacedBy(cardStyle.overlaySpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Current conditions sit above the forecast row, separated by overlaySpacing.
            currentWeatherContent(weatherData)
            forecastContent(weatherData.forecast, timePeriod)
        }
    }

    @Composable
    private fun currentWeatherContent(weatherData: WeatherData2) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors

        // SpaceBetween pushes the text column to the start edge and the icon with the high and low
        // values to the end edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(cardStyle.currentWeatherSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                // formatTemperature adds a degree sign only when the value ends in a digit, so
                // "21" shows as "21°" and "21°C" stays as it is.
                BlogText(
                    text = weatherData.currentTemperature.formatTemperature(),
                    style = cardStyle.currentTemperature,
                    color = colors.weatherContentText
                )

                BlogText(
                    text = weatherData.currentWeatherDescription,
                    style = cardStyle.currentWeatherDescription,
                    color = colors.weatherContentText
                )

                BlogText(
                    text = weatherData.currentWeatherFellsLike.formatTemperature(),
                    style = cardStyle.currentWeatherFellsLike,
                    color = colors.weatherContentText
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The height is fixed and FillHeight scales the icon to it, so its width follows
                // the image's aspect ratio.
                BlogImage(
                    url = weatherData.image,
                    modifier = Modifier.height(cardStyle.currentWeatherIconHeight),
                    options = ImageOptions(contentScale = ContentScale.FillHeight)
                )

                Spacer(modifier = Modifier.height(cardStyle.currentWeatherIconBottomSpacing))

                temperatureHighLow(
                    stringResource(StringResourceIds4.high_temp),
                    weatherData.high.formatTemperature()
                )

                Spacer(modifier = Modifier.height(cardStyle.currentWeatherMaxMinSpacing))

                temperatureHighLow(
                    stringResource(StringResourceIds4.low_temp),
                    weatherData.low.formatTemperature()
                )
            }
        }
    }

    /**
     * Label and value are placed next to each other with Arrangement.Start and no spacing, so any
     * gap between them has to come from the strings or the text styles.
     */
    @Composable
    private fun temperatureHighLow(
        label: String,
        temperature: String
    ) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BlogText(
                text = label,
                style = cardStyle.currentWeatherMaxMinTitle,
                color = colors.weatherContentText
            )

            BlogText(
                text = temperature,
                style = cardStyle.currentWeatherMaxMinValue,
                color = colors.weatherContentText
            )
        }
    }

    /**
     * Shows at most forecastAmount items from the first group whose type equals itemType. If no
     * group matches, the tagged Row is still laid out but stays empty.
     */
    @Composable
    private fun forecastContent(
        forecastGroups: List<ForecastGroup>,
        itemType: ItemType
    ) {
        val cardStyle = AppTheme2.dimens.weatherStyle

        Row(
            modifier = Modifier.fillMaxWidth().testTag(TEST_TAG_FORECAST_CONTAINER),
            horizontalArrangement = Arrangement.spacedBy(cardStyle.forecastSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // For example, with forecastAmount 4 and a matching group of 7 items, take shows the
            // first 4. With 2 items it shows both.
            forecastGroups.findItemByType(itemType)?.let { group ->
                group.items.take(cardStyle.forecastAmount).forEach { item ->
                    forecastItem(this, item)
                }
            }
        }
    }

    /**
     * If several groups share a type, the first one in list order wins. Returns null when none
     * match.
     */
    private fun List<ForecastGroup>.findItemByType(itemType: ItemType): ForecastGroup? {
        return firstOrNull { it.type == itemType }
    }

    /**
     * Takes the RowScope because weight is only available inside a Row. Each item gets weight 1f,
     * so the items split the row width evenly: with 3 items each gets a third, with 2 each gets
     * half.
     */
    @Composable
    private fun forecastItem(scope: RowScope, item: ForecastItem) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors

        val itemModifier = with(scope) { Modifier.weight(1f) }
        // background comes before padding in the chain, so the shaped background covers the padded
        // area as well as the content.
        Column(
            modifier = itemModifier
                .background(colors.forecastBackground, cardStyle.forecastShape)
                .padding(cardStyle.forecastItemPadding),
            verticalArrangement = Arrangement.spacedBy(cardStyle.forecastSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BlogText(
                text = item.topText,
                style = cardStyle.forecastTopText,
                color = colors.weatherContentText
            )

            BlogImage(
                url = item.image,
                modifier = Modifier.height(cardStyle.forecastItemIconHeight),
                options = ImageOptions(contentScale = ContentScale.FillHeight)
            )

            // Only the bottom text goes through formatTemperature. The top text is shown exactly
            // as supplied.
            BlogText(
                text = item.bottomText.formatTemperature(),
                style = cardStyle.forecastBottomText,
                color = colors.weatherContentText
            )
        }
    }

    @Composable
    private fun weatherContentError() {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors

        // Tagged so that tests can tell the no-data state apart from the forecast container.
        BlogText(
            modifier = Modifier.testTag(TEST_TAG_ERROR_CONTENT),
            text = stringResource(StringResourceIds4.no_weather_data),
            style = cardStyle.errorMessage,
            color = colors.errorMessage
        )
    }

    @Composable
    private fun weatherFooter(location: String, onClick: () -> Unit) {
        // SpaceBetween places the location at the start and the change-location action at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            locationText(location)
            changeLocationText(onClick)
        }
    }

    @Composable
    private fun locationText(location: String) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors

        // mergeDescendants makes the row a single accessibility node. With the icon's
        // contentDescription null, the location text is the only thing read out.
        Row(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.spacedBy(cardStyle.locationSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(DrawableIds2.icon_location_pin),
                contentDescription = null,
                modifier = Modifier.size(cardStyle.footerIconSize),
                tint = colors.location
            )

            BlogText(
                text = location,
                style = cardStyle.location,
                color = colors.location
            )
        }
    }

    @Composable
    private fun changeLocationText(onClick: () -> Unit) {
        val cardStyle = AppTheme2.dimens.weatherStyle
        val colors = AppTheme2.colors.weatherColors

        // The whole row, text and icon, is the touch target. Because this clickable is nested
        // inside the card's clickable Column, a tap here opens the location picker instead of the
        // weather link.
        Row(
            modifier = Modifier.clickable { onClick() },
            horizontalArrangement = Arrangement.spacedBy(cardStyle.locationSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BlogText(
                text = stringResource(StringResourceIds4.change_location),
                style = cardStyle.changeLocation,
                color = colors.changeLocation
            )

            Icon(
                painter = painterResource(DrawableIds2.icon_edit),
                contentDescription = null,
                modifier = Modifier.size(cardStyle.footerIconSize),
                tint = colors.changeLocation
            )
        }
    }

    // Appends a degree sign when the value ends in a digit.
    private fun String.formatTemperature(): String {
        // Returns "" and whitespace-only strings unchanged. This guard also keeps last() from
        // throwing NoSuchElementException on an empty string.
        if (isBlank()) return this
        // Only the final character is tested: "-3" becomes "-3°", while "N/A" and "5 " (trailing
        // space) are returned unchanged.
        return if (last().toString().toLongOrNull() != null) {
            "$this°"
        } else {
            this
        }
    }

    /**
     * The weather payload is looked for inside VideoContent whose inner content is a
     * WeatherDataWrapper. Any other content type, or another payload inside VideoContent, yields
     * null through the else branch or the safe cast.
     */
    private fun extractWeatherData(component: FeedLead): WeatherData2? {
        val detail = component.detail as WeatherModuleDetail
        return when (val content = detail.content) {
            is ComponentContent.VideoContent -> (content.content as? WeatherDataWrapper)?.weatherData
            else -> null
        }
    }

    private fun openWeatherLink(lead: FeedLead) {
        // With a null tapAction, tapping the card does nothing. Otherwise the tapAction is sent as
        // a Navigate uri, along with the lead.
        val action = (lead.detail as WeatherModuleDetail).tapAction
        action?.let {
            onNavigate(
                ComponentAction(
                    action = ComponentAction.Navigate(uri = action),
                    componentData = lead
                )
            )
        }
    }

    private fun openLocationPicker(lead: FeedLead) {
        // Sends the location-picker deep link whether or not weather data is present.
        onNavigate(
            ComponentAction(
                action = DeepLinks.locationPicker(),
                componentData = lead
            )
        )
    }

    /**
     * testTag values for finding the card container, the forecast row and the error text in
     * Compose UI tests.
     */
    private companion object {
        private const val TEST_TAG_CONTAINER = "WEATHER_MODULE_CONTAINER"
        private const val TEST_TAG_FORECAST_CONTAINER = "WEATHER_MODULE_FORECAST_CONTAINER"
        private const val TEST_TAG_ERROR_CONTENT = "WEATHER_MODULE_ERROR_CONTENT"
    }
}
