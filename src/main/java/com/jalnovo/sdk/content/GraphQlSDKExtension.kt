/*
 * Carries SDK data from GraphQL extensions: token, grant, session and untyped feature flags, each
 * optional.
 */
package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.jalnovo.sdk.orchestration.common.Session
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GraphQlSDKExtension(
    val token: GraphQlToken?,
    val grant: GraphQlGrant?,
    val session: Session?,
    val featureFlags: Map<String, Any>?
)
