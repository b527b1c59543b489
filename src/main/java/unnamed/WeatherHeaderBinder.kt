/*
 * Draws the weather header for one feed item as a Compose column: a location button, the current
 * weather icon, the low, current and high temperatures, a feels-like value, a humidity, wind and
 * pressure row, and then the forecast list. Bind is the entry point; it demands the location
 * callback and passes it with the feed item to bindContent, which calls each private composable in
 * display order. Each section reads the same WeatherData, cast out of feedLead.detail, and takes
 * colours and type from AppTheme's weather scheme. Tapping the button only builds a
 * ComponentAction and hands it to the callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * 天气 Header：当前位置、当前温度、体感、湿度/风速/气压、以及未来天气 forecast 列表。
 *
 * UI 跳转说明：真正的跳转不在 Binder 内写 startActivity，而是通过 onLocationSelected 回调把“跳转意图”抛给外部处理。
 */
class WeatherHeaderBinder(
    private val onLocationSelected: ((ComponentAction) -> Unit)? = null,
) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(feedLead: FeedLead) {
        // The constructor default is null, but rendering needs the callback, so requireNotNull
        // throws IllegalArgumentException on first composition when none was given; every binder
        // that gets bound must be built with one.
        val nonNullOnLocationSelected = requireNotNull(onLocationSelected)
        bindContent(
            feedLead = feedLead,
            onLocationSelected = nonNullOnLocationSelected,
        )
    }

    @Composable
    private fun bindContent(
        feedLead: FeedLead,
        onLocationSelected: (ComponentAction) -> Unit,
    ) {
        // The unchecked cast means this binder may only be bound to leads whose detail is a
        // WeatherComponentDetail; any other detail type throws ClassCastException during
        // composition.
        val detail = feedLead.detail as WeatherComponentDetail
        val weatherData = detail.weatherData

        val colorScheme = AppTheme.colors().weatherColors

        // Background comes before padding in the modifier chain, so the header colour also fills
        // the padded margins, not only the content area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorScheme.headerBackground)
                .padding(
                    horizontal = AppTheme.typography().weatherTypography.horizontalPadding,
                    vertical = 24.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 下拉按钮：点击后回调由外层决定跳转逻辑
            locationDropDown(
                feedLead = feedLead,
                onLocationSelected = onLocationSelected,
            )

            // Gap between the location button and the icon block; the same 24dp recurs around the
            // detail row so the sections space evenly.
            Spacer(modifier = Modifier.height(24.dp))

            currentWeatherIcon(weatherData)
            currentTemperature(weatherData)
            feelsLike(weatherData)

            Spacer(modifier = Modifier.height(24.dp))

            // The 12dp inset matches the horizontal padding of the humidity row, so both dividers
            // line up with the row's edges.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                    ),
                thickness = 0.5.dp,
                color = colorScheme.divider,
            )

            // Sits between the two dividers, which frame it as a separate band.
            humidityWindPressure(weatherData)

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                    ),
                thickness = 0.5.dp,
                color = colorScheme.divider,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The forecast list comes last and reads the same WeatherData, so header and forecast
            // always come from one snapshot.
            WeatherForecastComponents.bind(weatherData)
        }
    }

    @Composable
    private fun currentTemperature(weatherData: WeatherData) {
        val colorScheme = AppTheme.colors().weatherColors
        val typography = AppTheme.typography().weatherTypography

        // The row wraps its content, and the parent column's CenterHorizontally centres the three
        // values as a group.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 左侧低温：小号字体 + 次要色（视觉层级更弱）
            blogText(
                modifier = Modifier.testTag("weatherHeaderCurrentTemperatureLow"),
                text = WeatherForecastComponents.formatTemperature(weatherData.low),
                style = typography.smallStyle,
                color = colorScheme.secondaryText,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // 中间当前温度：大号字体 + 主要色
            blogText(
                modifier = Modifier.testTag("weatherHeaderCurrentTemperature"),
                text = WeatherForecastComponents.formatTemperature(weatherData.current),
                style = typography.currentStyle,
                color = colorScheme.primaryText,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // 右侧高温：小号字体 + 次要色
            blogText(
                modifier = Modifier.testTag("weatherHeaderCurrentTemperatureHigh"),
                text = WeatherForecastComponents.formatTemperature(weatherData.high),
                style = typography.smallStyle,
                color = colorScheme.secondaryText,
            )
        }
    }

    @Composable
    private fun currentWeatherIcon(weatherData: WeatherData) {
        // stringResource is composable, so the description is resolved here during composition
        // rather than inside ImageOptions.
        val description = stringResource(StringResourceIds.image_description)

        // Padding comes before size, so the icon takes 84dp plus 8dp on each side, 100dp in all;
        // ContentScale.Inside only shrinks a larger image and never scales a small one up.
        image(
            source = weatherData.icon,
            modifier = Modifier
                .padding(8.dp)
                .size(84.dp)
                .testTag("weatherHeaderCurrentWeatherIcon"),
            options = ImageOptions(
                contentScale = ContentScale.Inside,
                contentDescription = description,
            ),
        )
    }

    @Composable
    private fun feelsLike(weatherData: WeatherData) {
        val colorScheme = AppTheme.colors().weatherColors
        val typography = AppTheme.typography().weatherTypography

        // Unlike the low and high values beside the current temperature, feels-like uses the
        // primary colour.
        blogText(
            modifier = Modifier.testTag("weatherHeaderCurrentTemperatureFeel"),
            text = WeatherForecastComponents.formatTemperature(weatherData.feelsLike),
            style = typography.smallStyle,
            color = colorScheme.primaryText,
        )
    }

    @Composable
    private fun humidityWindPressure(weatherData: WeatherData) {
        val colorScheme = AppTheme.colors().weatherColors
        val typography = AppTheme.typography().weatherTypography

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null label falls back to the empty string, and buildLabeledText still appends its
            // space, so an empty label with value "45%" renders as " 45%".
            var humidity = ""
            weatherData.humidity.text?.let {
                humidity = it
            }

            // Each of the three Texts has weight 1f, so they split the row width into equal thirds
            // whatever their text length.
            Text(
                text = buildLabeledText(
                    colorScheme = colorScheme,
                    label = humidity,
                    value = WeatherForecastComponents.formatPercent(weatherData.humidity.percent),
                ),
                modifier = Modifier
                    .weight(1f)
                    .testTag("weatherHeaderAirHumidity"),
                color = colorScheme.primaryText,
                textAlign = TextAlign.Center,
                style = typography.detailStyle.toTextStyle(),
            )

            var windSpeed = ""
            weatherData.wind.text?.let {
                windSpeed = it
            }
            // The wind entry shows its unit string as the value; no numeric speed is formatted
            // here, unlike humidity's percent.
            Text(
                text = buildLabeledText(
                    colorScheme = colorScheme,
                    label = windSpeed,
                    value = weatherData.wind.unit,
                ),
                modifier = Modifier
                    .weight(1f)
                    .testTag("weatherHeaderWindSpeed"),
                color = colorScheme.primaryText,
                textAlign = TextAlign.Center,
                style = typography.detailStyle.toTextStyle(),
            )

            // Same null-to-empty fallback as humidity and wind.
            var pressure = ""
            weatherData.pressure.text?.let {
                pressure = it
            }
            Text(
                text = buildLabeledText(
                    colorScheme = colorScheme,
                    label = pressure,
                    value = weatherData.pressure.unit,
                ),
                modifier = Modifier
                    .weight(1f)
                    .testTag("weatherHeaderAtmosphericPressure"),
                color = colorScheme.primaryText,
                textAlign = TextAlign.Center,
                style = typography.detailStyle.toTextStyle(),
            )
        }
    }

    @Composable
    private fun locationDropDown(
        feedLead: FeedLead,
        onLocationSelected: (ComponentAction) -> Unit,
    ) {
        val colorScheme = AppTheme.colors().weatherColors
        val typography = AppTheme.typography().weatherTypography

        // The container is transparent, so only the 2dp primary-colour border and the content show
        // against the header background.
        Button(
            onClick = {
                notifyLocationSelected(
                    onLocationSelected = onLocationSelected,
                    feedLead = feedLead,
                )
            },
            modifier = Modifier
                .testTag("weatherHeaderLocationDropdown"),
            shape = typography.dropdownShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
            ),
            border = BorderStroke(
                width = 2.dp,
                brush = SolidColor(colorScheme.primaryText),
            ),
        ) {
            // The Button's content lambda is a RowScope, which is why locationDropDownItem is
            // declared as a RowScope extension; the name and the chevron lay out side by side.
            locationDropDownItem(
                feedLead = feedLead,
                colorScheme = colorScheme,
            )
        }
    }

    @Composable
    private fun RowScope.locationDropDownItem(
        feedLead: FeedLead,
        colorScheme: IdeaWeatherComponentColorScheme,
    ) {
        // Repeats the cast from bindContent, so the same precondition on the detail type applies
        // here.
        val detail = feedLead.detail as WeatherComponentDetail

        Text(
            text = detail.weatherData.locationName,
            color = colorScheme.primaryText,
        )

        // contentDescription is null because the chevron is decorative; the location name Text
        // beside it carries the meaning for accessibility.
        Icon(
            imageVector = vectorResource(DrawableIds.icon_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = colorScheme.primaryText,
        )
    }

    // 把位置选择动作抛给外部处理
    private fun notifyLocationSelected(
        onLocationSelected: (ComponentAction) -> Unit,
        feedLead: FeedLead,
    ) {
        // The destination is deepLinks.home() whatever the location shown; the feedLead travels
        // with it so the receiver knows which item was tapped.
        onLocationSelected(
            ComponentAction(
                destination = deepLinks.home(),
                feedLead = feedLead,
            ),
        )
    }

    /**
     * Only the label and its trailing space get the secondary colour; for label "Wind" and value
     * "5 km/h" the result is "Wind 5 km/h" with "Wind " dimmed.
     */
    private fun buildLabeledText(
        colorScheme: IdeaWeatherComponentColorScheme,
        label: String,
        value: String,
    ): AnnotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(color = colorScheme.secondaryText),
        ) {
            append(label)
            append(" ")
        }
        // The value has no span style of its own, so it takes the color passed to the enclosing
        // Text, which is primaryText.
        append(value)
    }
}
