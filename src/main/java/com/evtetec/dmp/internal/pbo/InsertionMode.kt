/*
 * Lists the two insertion modes; SSAI is Insertion's default.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
public enum class InsertionMode {
    SGAI,
    SSAI,
}
