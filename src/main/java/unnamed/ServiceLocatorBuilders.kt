package unnamed

/** `NetworkModule`'s helper over [RetrofitClient.Builder]. */
object ServiceLocatorBuilders {

    /** Adds each of the [parameters] that is set (brand, app name, paywall version, platform, locale) to every request. */
    @JvmStatic
    fun withQueryParameters(builder: RetrofitClient.Builder, parameters: StandardQueryParameters): RetrofitClient.Builder =
        listOfNotNull(parameters.brandName, parameters.appName, parameters.paywallVersion, parameters.platform, parameters.locale)
            .fold(builder) { next, pair -> next.addHeaderPair(pair) }
}
