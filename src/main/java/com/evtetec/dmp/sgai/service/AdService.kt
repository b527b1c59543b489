/*
 * A Retrofit interface for the ad server, where every call is a POST to an absolute URL given per
 * call through @Url. Each method also takes a NetEventInfo tag and an X-Request-ID header, and
 * both get fresh default values on each call. Results come back as InfoSingle.
 */
package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.netlog.calladapter.InfoSingle
import com.evtetec.dmp.sgai.netlog.event.NetEventInfo

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/** @exclude */
interface AdService {
  @POST
  fun getPod(
    @Url url: String,
    @Body podRequest: PodRequest,
    @Tag info: NetEventInfo = NetEventInfo(),
    @Header("X-Request-ID") requestID: String = NetEventInfo.generateRequestId()
  ): InfoSingle<PodResponse>

  /**
   * This overload takes the live request body and otherwise matches the PodRequest version.
   */
  @POST
  fun getPod(
    @Url url: String,
    @Body podRequest: LivePodRequest,
    @Tag info: NetEventInfo = NetEventInfo(),
    @Header("X-Request-ID") requestID: String = NetEventInfo.generateRequestId()
  ): InfoSingle<PodResponse>

  /**
   * It sends no body.
   */
  @POST
  fun getPauseAd(
    @Url url: String,
    @Tag info: NetEventInfo = NetEventInfo(),
    @Header("X-Request-ID") requestID: String = NetEventInfo.generateRequestId()
  ): InfoSingle<PodResponse>

  /**
   * It returns the raw ResponseBody, so the caller decides how to read it.
   */
  @POST
  fun programRollover(
    @Url url: String,
    @Body programRolloverRequest: ProgramRolloverRequest,
    @Tag info: NetEventInfo = NetEventInfo(),
    @Header("X-Request-ID") requestID: String = NetEventInfo.generateRequestId()
  ): InfoSingle<ResponseBody>
}
