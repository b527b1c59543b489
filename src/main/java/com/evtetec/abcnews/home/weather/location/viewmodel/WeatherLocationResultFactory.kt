/*
 * Turns each weather location action into a stream of results, using the permission helper and
 * three repositories. resultFrom dispatches on the action: several branches emit one fixed result,
 * while the location branches chain preference writes with andThen before a lookup, so stored
 * values change before a result is emitted. Automatic lookup and manual selection both end in
 * updateLocation and differ only in the manual flag. The enable branch reads the stored denied
 * flag together with the live permission state to pick the settings prompt, an automatic lookup or
 * the permission dialog.
 */
package com.evtetec.abcnews.home.weather.location.viewmodel

import com.evtetec.abcnews.home.weather.repository.WeatherLocationLookupRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.ResultFactory
import io.reactivex.Observable

class WeatherLocationResultFactory(
    private val permissionsHelper: PermissionsHelper,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
    private val weatherLocationRepository: WeatherLocationRepository
) : ResultFactory<WeatherLocationAction, WeatherLocationResult> {

    override fun resultFrom(intent: WeatherLocationAction): Observable<WeatherLocationResult> {
        return when (intent) {
            WeatherLocationAction.PermissionGrantedAction -> retrieveAndStoreLocation()
            WeatherLocationAction.HideLocationDialog -> hideLocationDialog()
            WeatherLocationAction.EnableLocationServiceAction -> showDialogOrManageLocation()
            is WeatherLocationAction.RetrieveLastSavedLocation -> retrieveLastSavedLocation()
            // Unlike HideLocationDialog, dismissing the dialog stores nothing, so the next enable
            // request can show the dialog again.
            WeatherLocationAction.PermissionDialogDismissedAction -> Observable.just(WeatherLocationResult.Idle)
            is WeatherLocationAction.SearchQuery -> handleQuery(intent.query)
            is WeatherLocationAction.LocationSelectedAction -> updateLocation(intent.zipCode, true)
            is WeatherLocationAction.SearchTypedAction -> Observable.just(WeatherLocationResult.ErrorResult(intent.text))
            is WeatherLocationAction.BackPressedAction -> Observable.just(WeatherLocationResult.ClearedResult)
            // Dismissing this dialog leads to the settings prompt rather than to Idle.
            WeatherLocationAction.DismissDialog -> Observable.just(WeatherLocationResult.ShowSettingsResult)
        }
    }

    // Searching starts once the query has at least three characters
    private fun handleQuery(query: String): Observable<WeatherLocationResult> =
        if (query.length >= 3) {
            queryLocations(query)
        } else {
            // For example, "ab" or an empty query emits EmptyQueryResult without calling the
            // repository.
            Observable.just(WeatherLocationResult.EmptyQueryResult)
        }

    private fun fetchLocationByZip(zipCode: String) = weatherLocationRepository.locationByZipcode(zipCode)

    /**
     * Storing the denial means a later enable request goes to the settings prompt while permission
     * is still missing.
     */
    private fun hideLocationDialog(): Observable<WeatherLocationResult> =
        weatherLocationPreferenceRepository.setPermissionDenied(true).andThen(Observable.just(WeatherLocationResult.Idle))

    /**
     * The order is zip, then manual flag, then fetch. If either write fails, andThen never
     * subscribes to the fetch, so no LocationUpdated is emitted.
     */
    private fun updateLocation(zipcode: String, manualUpdate: Boolean): Observable<WeatherLocationResult> =
        weatherLocationPreferenceRepository.zipCode(zipcode, true)
            .andThen(weatherLocationPreferenceRepository.setManualLocation(manualUpdate))
            .andThen(fetchLocationByZip(zipcode))
            .toObservable()
            .flatMap {
                Observable.just(WeatherLocationResult.LocationUpdated(it))
            }

    private fun queryLocations(location: String): Observable<WeatherLocationResult> =
        weatherLocationRepository.location(location)
            .toObservable()
            .flatMap {
                Observable.just(WeatherLocationResult.QueryResultsLoaded(it))
            }

    /**
     * The stored zip is only a key, and the full location is fetched for it before the result is
     * built.
     */
    private fun retrieveLastSavedLocation(): Observable<WeatherLocationResult> =
        weatherLocationPreferenceRepository.getZipCode()
            .toObservable()
            .flatMap {
                fetchLocationByZip(it)
                    .toObservable()
                    .flatMap { location ->
                        Observable.just(WeatherLocationResult.LastSavedLocationLoaded(location))
                    }
            }

    /**
     * For example, denied with no permission shows settings. Denied with permission clears the
     * flag and looks up the location. Not denied without permission shows the dialog.
     */
    private fun showDialogOrManageLocation(): Observable<WeatherLocationResult> =
        weatherLocationPreferenceRepository.getPermissionDenied()
            .map { denied -> denied && !permissionsHelper.hasLocationPermission() }
            .toObservable()
            .flatMap { showSettings ->
                when {
                    showSettings -> Observable.just(WeatherLocationResult.ShowSettingsResult)
                    permissionsHelper.hasLocationPermission() -> {
                        // Clearing the flag means that if permission is later revoked, the dialog
                        // is shown again instead of settings.
                        weatherLocationPreferenceRepository.setPermissionDenied(false)
                            .andThen(retrieveAndStoreLocation())
                    }
                    else -> Observable.just(WeatherLocationResult.ShowLocationDialog)
                }
            }

    /**
     * The zip from the lookup is saved with the manual flag false, and the result arrives as
     * LocationUpdated.
     */
    private fun retrieveAndStoreLocation(): Observable<WeatherLocationResult> =
        weatherLocationLookupRepository.location()
            .toObservable()
            .flatMap { result -> updateLocation(result.zip, false) }
}
