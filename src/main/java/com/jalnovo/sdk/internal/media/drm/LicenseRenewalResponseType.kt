/*
 * Three renewal outcomes, each annotated with a snake_case JsonName value that differs from the
 * constant name.
 */
package com.jalnovo.sdk.internal.media.drm

import unnamed.JsonName

enum class LicenseRenewalResponseType {

    @JsonName(name = "renewal_succeeded")
    renewalSucceeded,
    @JsonName(name = "auto_renew_denied_replace_license")
    renewalDeniedReplaceLicense,
    @JsonName(name = "auto_renew_denied_keep_license")
    renewalDeniedKeepLicense
}
