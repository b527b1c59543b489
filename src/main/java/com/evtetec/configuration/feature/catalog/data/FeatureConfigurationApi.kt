package com.evtetec.configuration.feature.catalog.data

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/** The feature configuration catalogue as raw JSON; the caller supplies its full URL. */
interface FeatureConfigurationApi {

    @GET
    fun featureConfiguration(@Url url: String): Single<ResponseBody>
}
