/*
 * Declares an enum with a single constant, which @Keep protects from code shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PeriodType {
    deprecated
}
