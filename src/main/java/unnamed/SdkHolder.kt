package unnamed

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * A consent SDK instance once it has started, or none while a start is under way.
 */
class SdkHolder(val value: OTPublishersHeadlessSDK?)
