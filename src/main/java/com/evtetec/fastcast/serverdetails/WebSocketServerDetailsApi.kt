package com.evtetec.fastcast.serverdetails

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The live-update socket's server details, from the load balancer (the configuration's
 * fastcastWebSocketLoadBalancer endpoint, as a full URL).
 */
interface WebSocketServerDetailsApi {

    @GET
    fun serverDetails(@Url url: String): Single<WebSocketServerDetails>
}
