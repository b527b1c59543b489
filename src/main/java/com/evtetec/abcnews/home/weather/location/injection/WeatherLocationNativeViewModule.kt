/*
 * Builds the native weather location view from the initial view state, the permissions helper and
 * the two theme objects.
 */
package com.evtetec.abcnews.home.weather.location.injection

import com.evtetec.abcnews.home.weather.location.view.WeatherLocationNativeView
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.cuento.compose.theme.ApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.ExtendedTheme
import com.evtetec.helper.activity.PermissionsHelper

class WeatherLocationNativeViewModule {
    /**
     * The constructor takes the initial state first and the theme configuration third, unlike this
     * method's order; the trailing lambda tags each error with WeatherLocationNativeView's class
     * name before passing it to exceptionHandler.
     */
    fun createWeatherLocationNativeView(
        applicationThemeConfiguration: ApplicationThemeConfiguration,
        initialViewState: WeatherLocationViewState,
        permissionsHelper: PermissionsHelper,
        extendedTheme: ExtendedTheme,
        exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): WeatherLocationNativeView =
        WeatherLocationNativeView(
            initialViewState,
            permissionsHelper,
            applicationThemeConfiguration,
            extendedTheme
        ) { exception ->
            exceptionHandler(
                WeatherLocationNativeView::class.java.name,
                exception
            )
        }
}
