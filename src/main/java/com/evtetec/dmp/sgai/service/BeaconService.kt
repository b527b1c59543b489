package com.evtetec.dmp.sgai.service

import com.evtetec.dmp.sgai.netlog.calladapter.InfoCompletable
import com.evtetec.dmp.sgai.netlog.event.NetEventInfo

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Tag
import retrofit2.http.Url

/** @exclude */
public interface BeaconService {

  /**
   * WARNING Use absolute get path here, so as to use full url in beacon call
   * request.
   */
  @GET
  fun fireBeacon(
    @Url url: String,
    @Tag info: NetEventInfo = NetEventInfo(),
    @Header("X-Request-ID") requestID: String = NetEventInfo.generateRequestId()
  ): InfoCompletable
}
