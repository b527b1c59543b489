package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

class AbcWeatherModuleComponentBinder(
    val onNavigate: (ComponentAction) -> Unit
) : ComponentBinder<WeatherModuleDetail> {
    @Composable
    override fun bind(componentData: FeedLead<WeatherModuleDetail>) {
        val colors = AppTheme3.current().feedColors()
        val moduleDetail = componentData.detail
        // Only video content whose unit is a WeatherContentUnit gives weather data. Other content,
        // or absent weather data, returns and draws nothing.
        val contentUnit = (moduleDetail.content as? ComponentContent.VideoContent)?.contentUnit() as? WeatherContentUnit
        val weatherData = contentUnit?.weatherData() ?: return

        // An inline title takes precedence over the forecast string. The same title goes to the
        // card and to the navigation action.
        val cardTitle = moduleDetail.inline?.title() ?: stringResource(R.string.view_full_forecast)

        CuentoCard(
            modifier = Modifier.fillMaxWidth().testTag("WEATHER_MODULE"),
            cardBackground = CardBackground(colors.feedBackground, colors.feedBackground),
            onClick = { navigateToForecast(componentData, cardTitle) }
        ) {
            WeatherModule(
                weatherData = weatherData,
                title = cardTitle,
                description = moduleDetail.content.id().toString()
            )
        }
    }

    fun navigateToForecast(componentData: FeedLead<WeatherModuleDetail>, cardTitle: String) {
        val detail = componentData.detail
        // Without a tap action, a click does nothing.
        detail.tapAction?.let { tapUri ->
            onNavigate(
                ComponentAction(
                    action = ComponentAction.Action2(cardTitle, tapUri),
                    componentData = componentData
                )
            )
        }
    }
}
