package unnamed

import io.reactivex.Single

/**
 * The privacy values ad requests carry: the US privacy string, the user's consent per group and
 * the TCF additional-consent string.
 */
interface AdConfigProvider {
    fun getUsPrivacyString(): String

    fun getSubjectPreferences(): Single<PlaybackSettings2>

    fun getTcfAdditionalConsent(): String
}
