package unnamed

import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.IdentityConfig

data class ClientConfig2(
    val environment: Environment3,
    val clientId: String,
    val language: String = "en-US",
    val oneIdContext: String? = null,
    val oneIdSource: String? = null,
    val forceDarkMode: Boolean = false
) {
    /**
     * Prints under the name Config rather than ClientConfig2, listing every field in declaration
     * order.
     */
    override fun toString(): String =
        "Config(environment=$environment, clientId=$clientId, language=$language, oneIdContext=$oneIdContext" +
            ", oneIdSource=$oneIdSource, forceDarkMode=$forceDarkMode)"
}

/** The identity SDK's settings for this client. */
val ClientConfig2.toIdentityConfig: IdentityConfig
    get() = IdentityConfig(clientId, Environment.valueOf(environment.name), language)
