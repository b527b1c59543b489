/*
 * Builds SdkHolder values: one shared holder without an SDK, or a new one wrapping a given SDK.
 */
package unnamed

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

object SdkHolders {
    private val EMPTY = SdkHolder(null)

    @JvmStatic
    fun empty(): SdkHolder = EMPTY

    @JvmStatic
    fun of(sdk: OTPublishersHeadlessSDK): SdkHolder = SdkHolder(sdk)
}
