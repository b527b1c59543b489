/*
 * Builds a Retrofit client whose single endpoint fetches an asset's JSON description by id and
 * decodes it into AssetInfoData, delivered as an RxJava Single.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.api

import com.squareup.moshi.Moshi

import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

import unnamed.SchedulerProvider

interface AssetInfoApi
{
    @GET("/player/assetinfo/{assetId}.json")
    fun requestAssetInfo(@Path("assetId") assetId: String) : Single<AssetInfoData>

    companion object ApiFactory
    {
        fun buildApi(url: String = "https://content.uplynk.com") : AssetInfoApi
        {
            return Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(SchedulerProvider.scheduler()))
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                    .build()
                    .create(AssetInfoApi::class.java)
        }
    }
}
