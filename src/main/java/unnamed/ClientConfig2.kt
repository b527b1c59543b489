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
     * The defaulted constructor in the form the Java callers use: a set bit i of mask takes the
     * i-th parameter's default instead of the value passed.
     */
    constructor(
        environment: Environment3, clientId: String, language: String?, oneIdContext: String?, oneIdSource: String?,
        forceDarkMode: Boolean, mask: Int, marker: Any?,
    ) : this(
        environment, clientId, if (mask and (1 shl 2) != 0) "en-US" else language!!,
        oneIdContext.takeIf { mask and (1 shl 3) == 0 }, oneIdSource.takeIf { mask and (1 shl 4) == 0 },
        forceDarkMode && mask and (1 shl 5) == 0,
    )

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
