package com.evtetec.id.android.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The telemetry (FEET) endpoint: one form post per event.
 */
internal interface FEETService {

    @FormUrlEncoded
    @POST("event")
    fun sendEvent(@FieldMap event: Map<String, String?>): Call<ResponseBody>
}
