package com.evtetec.id.android.core.configuration

/**
 * Base URLs of the sign-in (IdP), orchestration and telemetry (FEET) services and the sign-in pages per environment.
 * The services are not rebuilt here: [serviceHost] (system property "identity.service.host",
 * default http://localhost:8089) points the clients at a stand-in on this machine.
 */
object EnvironmentConfiguration {

    @JvmStatic
    @Volatile
    var serviceHost: String = System.getProperty("identity.service.host") ?: "http://localhost:8089"

    private fun base(environment: Environment) = "${serviceHost.trimEnd('/')}/${environment.env}"

    /** Every base URL ends in '/', as Retrofit requires. */
    @JvmStatic
    fun identityURL(environment: Environment): String = "${base(environment)}/idp/"

    @JvmStatic
    fun orchestrationURL(environment: Environment): String = "${base(environment)}/op/"

    @JvmStatic
    fun feetURL(environment: Environment): String = "${base(environment)}/feet/"

    /** The sign-in web pages. */
    @JvmStatic
    fun uiURL(environment: Environment): String = "${base(environment)}/ui/"
}
