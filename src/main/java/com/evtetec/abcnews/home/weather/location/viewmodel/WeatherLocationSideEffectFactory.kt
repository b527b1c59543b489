package com.evtetec.abcnews.home.weather.location.viewmodel

/** Work a result asks of the screen's host, outside the view. */
sealed class WeatherLocationSideEffect {
    /** A location was chosen and stored: the picker closes. */
    object LocationChosen : WeatherLocationSideEffect()

    /** Back: the picker closes without a change. */
    object Close : WeatherLocationSideEffect()

    /** The permission was denied before: the app's system settings open. */
    object OpenSettings : WeatherLocationSideEffect()
}

class WeatherLocationSideEffectFactory {
    fun create(result: WeatherLocationResult): WeatherLocationSideEffect? =
        when (result) {
            is WeatherLocationResult.LocationUpdated -> WeatherLocationSideEffect.LocationChosen
            WeatherLocationResult.ClearedResult -> WeatherLocationSideEffect.Close
            WeatherLocationResult.ShowSettingsResult -> WeatherLocationSideEffect.OpenSettings
            else -> null
        }
}
