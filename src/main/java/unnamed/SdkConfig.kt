package unnamed

import com.jalnovo.sdk.configuration.ServiceEnvironmentName
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName

/**
 * What the streaming SDK's session is created with (see [SessionProvider2]): the client's key, the
 * service environment and the configuration host. The configuration hosts are not rebuilt here:
 * [configurationHost] (system property "sdk.configuration.host", default http://localhost:8091)
 * points each host name at a path of a stand-in on this machine.
 */
class SdkConfig internal constructor(
    private val clientKey: String?,
    private val environment: ServiceEnvironmentName?,
    private val host: ConfigurationHostName?,
) {
    /** Every environment but production runs the SDK with debug logging. */
    fun isDebug(): Boolean = environment != ServiceEnvironmentName.PROD

    /** The environment as the configuration's file name reads it (prod, qa, ...). */
    fun requireName(): String = requireNotNull(environment) { "No SDK environment" }.name.lowercase()

    fun requireHost(): String = "${configurationHost.trimEnd('/')}/${requireNotNull(host) { "No SDK configuration host" }.name.lowercase()}"

    fun clientName(): String = requireNotNull(clientKey) { "No SDK client key" }

    companion object {
        @JvmStatic
        @Volatile
        var configurationHost: String = System.getProperty("sdk.configuration.host") ?: "http://localhost:8091"
    }
}
