/*
 * Carries a site configuration string or an error; both fields are nullable.
 */
package com.evtetec.id.android.core.scalp

import com.evtetec.id.android.error.InternalSDKError

internal data class SiteConfigResult(
    val siteConfig: String?,
    val error: InternalSDKError?
)
