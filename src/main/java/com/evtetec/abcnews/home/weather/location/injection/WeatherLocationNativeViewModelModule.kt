/*
 * Creates the weather location view model and the factories it needs. The result factory wraps the
 * permissions helper and the three location repositories, while the side-effect and view-state
 * factories take no arguments. provideViewModel registers a creation lambda with
 * ViewModelFactoryBuilder and asks a ViewModelProvider scoped to the activity for the instance, so
 * the Provider arguments are resolved only when a new view model is built.
 */
package com.evtetec.abcnews.home.weather.location.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationResultFactory
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationSideEffectFactory
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewModel
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewStateFactory
import com.evtetec.abcnews.home.weather.repository.WeatherLocationLookupRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider

class WeatherLocationNativeViewModelModule {
    fun createWeatherLocationResultFactory(
        permissionsHelper: PermissionsHelper,
        weatherLocationLookupRepository: WeatherLocationLookupRepository,
        weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
        weatherLocationRepository: WeatherLocationRepository
    ): WeatherLocationResultFactory =
        WeatherLocationResultFactory(
            permissionsHelper,
            weatherLocationLookupRepository,
            weatherLocationPreferenceRepository,
            weatherLocationRepository
        )

    fun provideSideEffectFactory(): WeatherLocationSideEffectFactory = WeatherLocationSideEffectFactory()

    fun provideViewStateFactory(
    ): WeatherLocationViewStateFactory = WeatherLocationViewStateFactory()

    /**
     * ViewModelProvider returns the instance already held in the activity's store when there is
     * one, so later calls reuse it and skip the creation lambda; only the first call builds it.
     * Keeping each dependency behind a Provider means a reused view model does not cause unused
     * factories or a default state to be created.
     */
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: @JvmSuppressWildcards Provider<WeatherLocationResultFactory>,
        viewStateFactory: @JvmSuppressWildcards Provider<WeatherLocationViewStateFactory>,
        sideEffectFactory: @JvmSuppressWildcards Provider<WeatherLocationSideEffectFactory>,
        defaultViewState: @JvmSuppressWildcards Provider<WeatherLocationViewState>,
        exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): WeatherLocationViewModel =
        ViewModelProvider(
            activity,
            ViewModelFactoryBuilder()
                .addStateMachineFactory(WeatherLocationViewModel::class.java) {
                    // The error callback adds the view model's class name, so a throwable t
                    // reaches
                    // exceptionHandler("com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewModel",
                    // t).
                    WeatherLocationViewModel(
                        resultFactory.get(),
                        viewStateFactory.get(),
                        sideEffectFactory.get(),
                        defaultViewState.get(),
                        { throwable ->
                            exceptionHandler(WeatherLocationViewModel::class.java.name, throwable)
                        },
                        breadCrumber
                    )
                }
                .build()
        )[WeatherLocationViewModel::class.java]
}
