package com.evtetec.dmp.internal.network

/** Gives the network timings recorded for a request of the session by its URL, while it is kept. */
interface NetworkAnalyticsEventProvider {
    fun getListenerForUrl(url: String): OkHttpEventListener?
}
