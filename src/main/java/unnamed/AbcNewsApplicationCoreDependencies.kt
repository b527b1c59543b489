/*
 * Bundles the keys, client ids, cast flag and Datadog settings the app core needs; only
 * castEnabled has a default, which is false.
 */
package unnamed

data class AbcNewsApplicationCoreDependencies(
    val mParticleApiKey: String,
    val mParticleApiSecret: String,
    val oneIdClientId : String,
    val castEnabled: Boolean = false,
    val taboolaPublisherId : String,
    val datadogConfiguration: DatadogConfiguration
) {
    /**
     * Of the Datadog values, only applicationId may be null.
     */
    data class DatadogConfiguration(
        val clientToken: String,
        val environmentName: String,
        val applicationId: String?,
        val serviceName: String
    )
}
