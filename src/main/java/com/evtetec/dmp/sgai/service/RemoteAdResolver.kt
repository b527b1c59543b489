/*
 * Declares the calls that fetch ad pods, fetch a pause ad and report a program rollover, and
 * builds the network stack behind them. create wires an OkHttp client with timeouts from
 * SgaiConfig and a network event listener, plus a Moshi instance with RawJsonAdapter. It then
 * builds a Retrofit AdService whose call adapter produces InfoSingle results on the default
 * scheduler, and hands that service to RemoteAdResolverImpl.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle
import com.evtetec.dmp.sgai.netlog.calladapter.NetEventInfoCallAdapterFactory
import com.evtetec.dmp.sgai.netlog.event.NetEventListener
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.util.RawJsonAdapter
import com.jalvivik.androidmediaplugin.playio.AdSession
import com.squareup.moshi.Moshi

import io.reactivex.Single

import java.util.Objects
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

import unnamed.SchedulerProvider

interface RemoteAdResolver {
  fun requestPod(
    session: AdSession,
    type: InterstitialType,
    midRollIndex: Int?,
    durationMs: Long?
  ): InfoSingle<RemotePod>

  /**
   * Overload for a pod tied to a specific avail, where duration, both indexes and the avail id are
   * all required.
   */
  fun requestPod(
    session: AdSession,
    duration: Long,
    sessionMidRollIndex: Int,
    midRollIndex: Int,
    availId: String
  ): InfoSingle<RemotePod>

  fun requestPauseAd(pauseUrl: String): InfoSingle<RemotePod>
  /**
   * Returns a plain Single<String> instead of an InfoSingle like the pod calls.
   */
  fun reportProgramRollover(
    adSession: AdSession,
    endingAvailId: String,
    startingAvailId: String,
    sessionMidRollIndex: Int
  ): Single<String>

  companion object {
    fun create(sgaiConfig: SgaiConfig): RemoteAdResolver {
      val okHttpClient: OkHttpClient = OkHttpClient.Builder()
          .connectTimeout(sgaiConfig.podResolveConnectionTimeoutMs, TimeUnit.MILLISECONDS)
          .readTimeout(sgaiConfig.podResolveResponseTimeoutMs, TimeUnit.MILLISECONDS)
          .retryOnConnectionFailure(false)
          .eventListener(NetEventListener())
          .build()
      val moshi = Moshi.Builder()
          .add(RawJsonAdapter())
          .build()
      // The base URL is a placeholder; requests supply their full URLs.
      val adService: AdService = Retrofit.Builder()
          .baseUrl("https://localhost/")
          .addCallAdapterFactory(
              NetEventInfoCallAdapterFactory(Objects.requireNonNull(SchedulerProvider.defaultScheduler())))
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .client(okHttpClient)
          .build()
          .create()
      return RemoteAdResolverImpl(Objects.requireNonNull(adService))
    }
  }
}
