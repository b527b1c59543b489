/*
 * Holds one error entry's nullable code; @Keep stops code shrinking from removing or renaming it.
 */
package com.evtetec.id.android.core.token

import androidx.annotation.Keep

@Keep
internal data class ErrorResponsesList(val code: String?)
