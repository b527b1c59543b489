/*
 * Enumerates four ad insertion kinds, including none and pause.
 */
package com.jalnovo.sdk.media.qoe

enum class AdInsertionType {
    ssai,
    sgai,
    none,
    pause;
}
