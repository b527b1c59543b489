/*
 * Fires ad tracking beacons. Each URL first has its {macro} tokens replaced with URL-encoded
 * values, and then it is sent as a GET through BeaconService. The create method builds the HTTP
 * stack from the config timeouts and the user agent. A failed beacon is only logged and passed to
 * beaconErrorConsumer, together with a ServerRequest built from the call's event info and the
 * current network type.
 */
package com.evtetec.dmp.sgai.service

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting

import com.evtetec.dmp.sgai.ext.toServerRequest
import com.evtetec.dmp.sgai.netlog.calladapter.NetEventInfoCallAdapterFactory
import com.evtetec.dmp.sgai.netlog.event.NetEventListener
import com.evtetec.dmp.sgai.nettype.NetTypeProvider
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.ServerRequest

import java.net.URLEncoder
import java.util.Objects
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import unnamed.SchedulerProvider
import io.reactivex.rxkotlin.subscribeBy
import unnamed.UserAgentInterceptor

/** @exclude */
class AdTracker @VisibleForTesting internal constructor(
  private val beaconService: BeaconService,
  private val netTypeProvider: NetTypeProvider,
  private val playSessionID: String,
  private val beaconErrorConsumer: (ServerRequest, String) -> Unit
) {
  /**
   * The non-greedy match makes "{a}x{b}" yield two tokens, not one that runs from the first brace
   * to the last.
   */
  private val macroPattern = "\\{.*?\\}".toRegex()

  companion object {
    internal fun create(
      netTypeProvider: NetTypeProvider,
      isLive: Boolean,
      userAgent: String,
      playSessionID: String,
      pcsConfig: SgaiConfig,
      beaconErrorConsumer: (ServerRequest, String) -> Unit = { _, _ -> }
    ): AdTracker {
      // Interceptor for the User-Agent on beacon calls
      val beaconAgentInterceptor = UserAgentInterceptor(userAgent)
      // Timeouts come from pcsConfig in milliseconds. Because retryOnConnectionFailure is false,
      // OkHttp does not retry a failed connection, so each failure reaches the error consumer
      // once.
      val client = OkHttpClient.Builder()
              .addInterceptor(beaconAgentInterceptor)
              .connectTimeout(
                      pcsConfig.beaconConnectionTimeoutMs,
                      TimeUnit.MILLISECONDS
              )
              .readTimeout(
                      pcsConfig.beaconResponseTimeoutMs,
                      TimeUnit.MILLISECONDS
              )
              .retryOnConnectionFailure(false)
              .eventListener(NetEventListener())
              .build()
      // Retrofit requires a base URL, but fireBeacon always passes an absolute @Url, and that
      // replaces the placeholder host.
      val beaconService = Retrofit.Builder()
              .baseUrl("https://localhost")
              .addCallAdapterFactory(
                      NetEventInfoCallAdapterFactory(Objects.requireNonNull(SchedulerProvider.scheduler()))
              )
              .client(client)
              .build()
              .create(BeaconService::class.java)
      return AdTracker(
              Objects.requireNonNull(beaconService),
              netTypeProvider,
              playSessionID,
              beaconErrorConsumer
      )
    }
  }

  @SuppressLint("CheckResult")
  @VisibleForTesting
  fun replaceMacroAndFireBeaconEvent(
    url: String,
    adOffsetMS: Long
  ) {
    val macroReplacedUrl = replaceMacroForUrl(url, adOffsetMS)
    AdsLogger.d { "Fire beacon = $macroReplacedUrl" }
    // The call is fire-and-forget: the subscription result is dropped, which is why CheckResult is
    // suppressed.
    val beacon = beaconService.fireBeacon(macroReplacedUrl)
    // Only errors are handled. A failure is reported with the rewritten URL, not the original
    // template.
    beacon.subscribeBy(onError = { e: Throwable ->
      AdsLogger.e(e) { "beacon error" }
      beaconErrorConsumer.invoke(
              beacon.info().toServerRequest(netTypeProvider.netType, e),
              macroReplacedUrl
      )
    })
  }

  @VisibleForTesting
  fun replaceMacroForUrl(originalUrl: String, adOffsetMS: Long): String {
    val charset = Charsets.UTF_8.name()
    return macroPattern.replace(originalUrl) {
      // This strips the braces, so "{ad-offset-ms}" becomes "ad-offset-ms".
      val macro = it.value.substring(1 until it.value.length - 1)
      // For example, "?o={ad-offset-ms}&s={playback-session-id}" with offset 1500 and session "a
      // b" gives "?o=1500&s=a+b". An unknown macro is logged and becomes an empty string.
      URLEncoder.encode(when(macro) {
        "playback-session-id" -> playSessionID
        "ad-offset-ms" -> adOffsetMS.toString()
        else -> {
          AdsLogger.e {
            "unsupported macro: $macro"
          }
          ""
        }
      }, charset)
    }
  }

  /**
   * The URLs are fired in list order and each is independent. Errors arrive asynchronously, so one
   * failure does not stop the rest, and an empty list fires nothing.
   */
  fun trackBeaconEvent(urls: List<String>, offsetMs: Long) {
    urls.forEach { url ->
      replaceMacroAndFireBeaconEvent(url, offsetMs)
    }
  }

}
