/*
 * Builds the request for the refreshToken mutation: init pairs the fixed query text with the given
 * token input wrapped as variables, and operationName defaults to the mutation's declared name.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import unnamed.JsonClass

/**
 * The query and variables of the refreshToken mutation.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RefreshTokenMutationRequest(
        override val query: String,
        override val variables: RefreshTokenMutationRequestVariables,
        override val operationName: String = "refreshToken"
) : GraphQlRequest<RefreshTokenMutationRequestVariables> {

    companion object {

        fun init(refreshToken: RefreshTokenInput): RefreshTokenMutationRequest {
            return RefreshTokenMutationRequest(
                    query = QUERY,
                    variables = RefreshTokenMutationRequestVariables(refreshToken = refreshToken)
            )
        }

        /**
         * ${'$'} puts a literal dollar sign inside the raw string, so $refreshToken stays a
         * GraphQL variable rather than Kotlin string interpolation.
         */
        private const val QUERY = """
     mutation refreshToken(${'$'}refreshToken: RefreshTokenInput!) {
       refreshToken(refreshToken: ${'$'}refreshToken) {
         activeSession {
           sessionId
         }
       }
     }
     """
    }
}
