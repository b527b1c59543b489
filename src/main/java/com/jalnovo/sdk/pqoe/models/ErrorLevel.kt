/*
 * Three error levels whose constant names @Keep protects from shrinker renaming.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class ErrorLevel {
    error,
    info,
    warn
}
