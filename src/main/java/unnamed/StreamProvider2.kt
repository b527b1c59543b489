/*
 * Maps provider strings to fixed singleton providers and wraps anything unrecognised in
 * CustomProvider. parse normalises input by removing underscores and uppercasing in Locale.ROOT,
 * so "ima_session" becomes "IMASESSION" and yields ImaSessionProvider. Null or empty input gives
 * UnknownProvider, and toString returns the label.
 */
package unnamed

import java.util.Locale

sealed class StreamProvider2(
    val label: String
) {

    override fun toString(): String = label

    object DssProvider : StreamProvider2("DSS")
    object ShieldProvider : StreamProvider2("SHIELD")
    object ImaSessionProvider : StreamProvider2("IMASESSION")
    object PboProvider : StreamProvider2("PBO")
    object NoneProvider : StreamProvider2("NONE")
    object UnknownProvider : StreamProvider2("Unknown")

    /**
     * Keeps the raw input unnormalised and compares by value, so "foo" and "FOO" are different
     * providers.
     */
    class CustomProvider(
        val value: String
    ) : StreamProvider2(value) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomProvider) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String = value
    }

    companion object {
        fun parse(provider: String?): StreamProvider2 {
            return when (provider?.replace("_", "")?.uppercase(Locale.ROOT)) {
                "DSS" -> DssProvider
                "SHIELD" -> ShieldProvider
                "IMASESSION" -> ImaSessionProvider
                "PBO" -> PboProvider
                "NONE" -> NoneProvider
                else -> {
                    // "unknown" reaches this branch as "UNKNOWN", matches no case and becomes a
                    // CustomProvider rather than UnknownProvider.
                    if (provider.isNullOrEmpty()) return UnknownProvider
                    return CustomProvider(provider)
                }
            }

        }
    }
}
