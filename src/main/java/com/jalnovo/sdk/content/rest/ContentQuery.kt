/*
 * Holds a context string together with the QueryBuilder that goes with it.
 */
package com.jalnovo.sdk.content.rest

import androidx.annotation.Keep

@Keep
class ContentQuery(val context: String, val query: QueryBuilder)
