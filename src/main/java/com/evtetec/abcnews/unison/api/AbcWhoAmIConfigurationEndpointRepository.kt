package com.evtetec.abcnews.unison.api

import io.reactivex.Single

/** The who-am-I endpoint, as the app's configuration names it. */
fun interface AbcWhoAmIConfigurationEndpointRepository {
    fun whoAmIEndpoint(): Single<String>
}
