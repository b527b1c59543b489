/*
 * Retrofit endpoints for preferences at caller-supplied URLs. GET reads them all as a Preferences
 * object, POST sends a list as the request body, and DELETE removes them by resource type; both
 * POST and DELETE return a Completable with no result value.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.api.unison.raw.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ResourceType

interface PreferenceApi {

    @GET
    fun allPreferences(
        @Url
        url: String
    ): Single<Preferences>

    @POST
    fun savePreferences(
        @Url
        url: String,
        @Body
        preferences: List<Preference>
    ): Completable

    @DELETE
    fun deletePreference(
        @Url
        url: String,
        @Query("type")
        contentType: ResourceType
    ): Completable

}
