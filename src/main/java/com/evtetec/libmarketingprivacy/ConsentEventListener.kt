package com.evtetec.libmarketingprivacy

import com.lansano.otpublishers.headless.Public.OTEventListener

/**
 * The consent SDK's UI events the app listens to; each does nothing unless overridden.
 */
abstract class ConsentEventListener : OTEventListener()
