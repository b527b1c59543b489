/*
 * Draws a weather card for a feed lead and reports taps on it through onNavigate. Bind pulls
 * forecast items out of the lead's video content and shows them in a full-width card. The card's
 * click calls navigateToForecast, which sends an action only when a tap URI is set.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems

class AbcWeatherModuleComponentBinder(
    val onNavigate: (ComponentAction) -> Unit
) : ComponentBinder.ComponentBinder {
    @Composable
    override fun Bind(componentData: FeedLead) {
        val feedBackground = MaterialTheme.colorScheme.surface
        // This cast throws for any other detail type, so this binder must only receive weather
        // module leads.
        val moduleDetail = componentData.detail as AbcWeatherModuleComponentDetail
        // Only video content that holds a forecast gives weather data. Other content draws nothing.
        val weatherData = (moduleDetail.content as? ComponentContent.VideoContent)?.value as? WeatherHeroNativeItems ?: return

        // Inline text wins over the string resource, and the chosen title is also sent with the
        // tap action.
        val cardTitle = moduleDetail.inline?.text ?: stringResource(R.string.view_full_forecast)

        CuentoCard(
            modifier = Modifier.fillMaxWidth().testTag("WEATHER_MODULE"),
            background = CardBackground(feedBackground, feedBackground),
            onClick = { navigateToForecast(componentData, cardTitle) }
        ) {
            WeatherModule(
                weatherData = weatherData,
                title = cardTitle,
                description = moduleDetail.id
            )
        }
    }

    fun navigateToForecast(componentData: FeedLead, cardTitle: String) {
        val detail = componentData.detail as AbcWeatherModuleComponentDetail
        // With no tap URI, a tap does nothing.
        detail.tapAction?.let { tapUri ->
            onNavigate(
                ComponentAction(
                    action = ComponentAction.Action(cardTitle, tapUri),
                    componentData = componentData
                )
            )
        }
    }
}
