/*
 * Couples a DateTime with an integer dateFetchedMonotonicTimestamp; both are required, and Moshi
 * maps them through ServerDateJsonAdapter.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import org.joda.time.DateTime
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServerDate(
        val date: DateTime,
        val dateFetchedMonotonicTimestamp: Int)
