/*
 * Outer refresh error body whose nullable error field nests the errors list.
 */
package com.evtetec.id.android.core.token

import androidx.annotation.Keep

@Keep
internal data class RefreshTokenErrorResponseVariant(val error: ErrorsResponseVariant?)
