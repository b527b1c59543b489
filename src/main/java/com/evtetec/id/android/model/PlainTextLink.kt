package com.evtetec.id.android.model

import androidx.annotation.Keep

/**
 * A link inside legal text: the words it covers and where it goes.
 */
@Keep
data class PlainTextLink(
    val text: String?,
    val href: String?,
)
