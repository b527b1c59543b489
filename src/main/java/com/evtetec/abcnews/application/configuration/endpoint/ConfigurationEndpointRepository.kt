package com.evtetec.abcnews.application.configuration.endpoint

import io.reactivex.Single

/** The endpoints the app's configuration names, read when asked. */
fun interface ConfigurationEndpointRepository {
    fun locationEndpoint(): Single<String>
}
