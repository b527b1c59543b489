// Stand-in for the consent-management SDK's parameter builders (see OTPublishersHeadlessSDK).
package com.lansano.otpublishers.headless.Public.DataModel

class OTProfileSyncParams private constructor(
    val syncProfile: String?,
    val identifier: String?,
    val identifierType: String?,
    val syncProfileAuth: String?,
) {
    class OTProfileSyncParamsBuilder private constructor() {
        private var syncProfile: String? = null
        private var identifier: String? = null
        private var identifierType: String? = null
        private var syncProfileAuth: String? = null

        fun setSyncProfile(value: String) = apply { syncProfile = value }
        fun setIdentifier(value: String?) = apply { identifier = value }
        fun setIdentifierType(value: String?) = apply { identifierType = value }
        fun setSyncProfileAuth(value: String?) = apply { syncProfileAuth = value }
        fun build() = OTProfileSyncParams(syncProfile, identifier, identifierType, syncProfileAuth)

        companion object {
            @JvmStatic
            fun newInstance() = OTProfileSyncParamsBuilder()
        }
    }
}

class OTRenameProfileParams private constructor(val newProfileID: String?, val identifierType: String?) {
    class OTRenameProfileParamsBuilder private constructor() {
        private var newProfileID: String? = null
        private var identifierType: String? = null

        fun setNewProfileID(value: String?) = apply { newProfileID = value }
        fun setIdentifierType(value: String?) = apply { identifierType = value }
        fun build() = OTRenameProfileParams(newProfileID, identifierType)

        companion object {
            @JvmStatic
            fun newInstance() = OTRenameProfileParamsBuilder()
        }
    }
}

class OTUXParams private constructor(val theme: String?) {
    class OTUXParamsBuilder private constructor() {
        private var theme: String? = null

        fun setOTSDKTheme(value: String?) = apply { theme = value }
        fun build() = OTUXParams(theme)

        companion object {
            @JvmStatic
            fun newInstance() = OTUXParamsBuilder()
        }
    }
}

class OTSdkParams private constructor(
    val countryCode: String?,
    val createProfile: String?,
    val profileSyncParams: OTProfileSyncParams?,
    val uxParams: OTUXParams?,
) {
    class SdkParamsBuilder private constructor() {
        private var countryCode: String? = null
        private var createProfile: String? = null
        private var profileSyncParams: OTProfileSyncParams? = null
        private var uxParams: OTUXParams? = null

        fun setOTCountryCode(value: String?) = apply { countryCode = value }
        fun shouldCreateProfile(value: String) = apply { createProfile = value }
        fun setProfileSyncParams(value: OTProfileSyncParams) = apply { profileSyncParams = value }
        fun setOTUXParams(value: OTUXParams) = apply { uxParams = value }
        fun build() = OTSdkParams(countryCode, createProfile, profileSyncParams, uxParams)

        companion object {
            @JvmStatic
            fun newInstance() = SdkParamsBuilder()
        }
    }
}
