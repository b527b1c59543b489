/*
 * Two renewal modes: automatic and manual.
 */
package com.jalnovo.sdk.internal.media.drm

enum class LicenseRenewalType {
    automatic,
    manual
}
