/*
 * Four authorization kinds: DIRECT and three TVE-prefixed variants.
 */
package com.jalnovo.sdk.internal.media

enum class AuthorizationType {
    DIRECT,
    TVE_MVPD,
    TVE_ISP,
    TVE_OPEN
}
