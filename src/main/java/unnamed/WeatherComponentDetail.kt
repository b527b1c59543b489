/*
 * Component that carries weather data alongside the shared component fields and is marked as a
 * card; toString prints each field under a fixed label.
 */
package unnamed

import com.evtetec.abcnews.cfa.model.WeatherData

data class WeatherComponentDetail(val weatherData: WeatherData, override val content: ComponentContent, override val tags: List<String> = emptyList(), override val id: String, override val context: Map<String, Any?> = emptyMap(), override val updates: FastcastMessage? = null) : BaseComponent(), CardMarker {
    override fun toString(): String =
        "AbcWeatherComponentDetail(weatherData=$weatherData, content=$content, tags=$tags, id=$id, context=$context, updates=$updates)"
}
