// Stand-in for the consent-management SDK's UI event listener (see OTPublishersHeadlessSDK);
// every event does nothing unless overridden.
package com.lansano.otpublishers.headless.Public

abstract class OTEventListener {
    open fun onShowPreferenceCenter() {}
    open fun onPreferenceCenterConfirmChoices() {}
    open fun allSDKViewsDismissed(interactionType: String?) {}
}
