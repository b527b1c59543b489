/*
 * Stores weather location settings (zip code, manual-location flag, permission-denied flag) in a
 * dedicated shared-preferences file through a helper that exposes Rx reads and writes. Writing a
 * zip code also pushes it to an in-memory relay, so subscribers of getLocationChanges hear about
 * each stored zip code. Reads hand a default value to the helper for keys that were never written.
 */
package com.evtetec.abcnews.home.weather.repository

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.abcnews.home.weather.location.data.WeatherLocationPreferenceZipCode
import com.evtetec.extension.rx.doOnCompleted
import com.evtetec.helper.app.SharedPreferencesHelper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * This repository persists the weather location preferences.
 */
@StabilityInferred(parameters = 0)
class WeatherLocationPreferenceRepository(
    application: Application,
) {

    companion object {
        private const val FILE_SHARED_PREFERENCES = "FILE_SHARED_PREFERENCES_WEATHER"

        private const val SHARED_PREFERENCES_KEY_LOCATION_ZIP = "SHARED_PREFERENCES_KEY_LOCATION_ZIP"
        private const val SHARED_PREFERENCES_KEY_MANUAL_LOCATION = "SHARED_PREFERENCES_KEY_MANUAL_LOCATION"
        private const val SHARED_PREFERENCES_KEY_PERMISSION_DENIED = "SHARED_PREFERENCES_KEY_PERMISSION_DENIED"
    }

    private val preferenceStore = SharedPreferencesHelper(application, FILE_SHARED_PREFERENCES)

    /**
     * A PublishRelay holds no current value, so subscribers only see zip codes stored after they
     * subscribe, and it never terminates, so a failed write cannot end the stream.
     */
    private val relay = PublishRelay.create<WeatherLocationPreferenceZipCode>()

    fun setPermissionDenied(value: Boolean): Completable = preferenceStore.putBoolean(
        key = SHARED_PREFERENCES_KEY_PERMISSION_DENIED,
        value = value,
        publishValue = true,
    )

    fun getPermissionDenied(): Single<Boolean> = preferenceStore.getBoolean(
        key = SHARED_PREFERENCES_KEY_PERMISSION_DENIED,
        defaultValue = false,
    )

    /**
     * hide() exposes the relay as a plain Observable so callers cannot push values into it.
     */
    fun getLocationChanges(): Observable<WeatherLocationPreferenceZipCode> = relay.hide()

    fun setManualLocation(value: Boolean): Completable = preferenceStore.putBoolean(
        key = SHARED_PREFERENCES_KEY_MANUAL_LOCATION,
        value = value,
        publishValue = true,
    )

    /**
     * Reads false when the key has never been written.
     */
    fun getManualLocation(): Single<Boolean> = preferenceStore.getBoolean(
        key = SHARED_PREFERENCES_KEY_MANUAL_LOCATION,
        defaultValue = false,
    )

    /**
     * The relay is notified in the completion callback, so nothing is published if the write
     * errors or the returned Completable is never subscribed; refreshTrigger is copied into
     * shouldRefreshWeather and is false unless a caller asks for a refresh.
     */
    fun zipCode(
        location: String,
        refreshTrigger: Boolean = false,
    ): Completable = preferenceStore.putString(
        key = SHARED_PREFERENCES_KEY_LOCATION_ZIP,
        value = location,
        publishValue = true,
    ).doOnCompleted(
        onComplete = {
            // publish the stored zip code to listeners of location changes
            relay.accept(
                WeatherLocationPreferenceZipCode(
                    shouldRefreshWeather = refreshTrigger,
                    zipCode = location,
                ),
            )
        },
    )

    /**
     * The empty-string default is the value callers receive when no zip code has been stored yet.
     */
    fun getZipCode(): Maybe<String> = preferenceStore.getString(
        key = SHARED_PREFERENCES_KEY_LOCATION_ZIP,
        defaultValue = "",
    )
}
