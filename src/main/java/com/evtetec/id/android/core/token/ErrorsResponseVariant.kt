/*
 * Wraps a nullable list of error entries, each with an optional code.
 */
package com.evtetec.id.android.core.token

import androidx.annotation.Keep

@Keep
internal data class ErrorsResponseVariant(val errors: List<ErrorResponsesList>?)
