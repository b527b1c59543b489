package com.evtetec.api.unison

import com.evtetec.api.unison.raw.GalleryResponse
import com.evtetec.api.unison.raw.PhotoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/** A gallery and a single photo; each call supplies the full URL (fetchGallery, fetchPhoto). */
interface ImageGalleryApi {

    @GET
    fun gallery(
        @Url url: String
    ): Single<GalleryResponse>

    @GET
    fun photo(
        @Url url: String
    ): Single<PhotoResponse>
}
