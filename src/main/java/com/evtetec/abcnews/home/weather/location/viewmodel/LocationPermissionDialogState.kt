/*
 * Lists the two states the location permission dialog can be in.
 */
package com.evtetec.abcnews.home.weather.location.viewmodel

enum class LocationPermissionDialogState {
    VISIBLE,
    HIDDEN
}
