package com.evtetec.abcnews.unison.api

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.api.unison.raw.Locations

/** Maps the location service's answer to the picker's locations, named "City, ST". */
class LocationRepositoriesMapping {
    fun toWeatherLocations(locations: Locations): List<WeatherLocation> =
        locations.locations.map { WeatherLocation("${it.city}, ${it.stateAbbrev}", it.zipcode) }
}
