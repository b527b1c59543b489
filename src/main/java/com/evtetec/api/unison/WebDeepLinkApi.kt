package com.evtetec.api.unison

import com.evtetec.api.unison.raw.WebDeepLink
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Resolves a web link to the app's content (the configuration's fetchDeeplink endpoint, as a full
 * URL); the web link goes in the "url" query parameter.
 */
interface WebDeepLinkApi {

    @GET
    fun deepLink(
        @Url url: String,
        @Query("url") webUrl: String
    ): Single<WebDeepLink>
}
