/*
 * Builds the GraphQL request body for the exchangeAccountDelegationRefreshToken mutation. The body
 * carries the query text, the wrapped token input as variables, and an operation name that
 * defaults to the mutation's name.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExchangeAccountDelegationRefreshTokenMutationRequest(
    override val query: String,
    override val variables: ExchangeAccountDelegationRefreshTokenMutationRequestVariables,
    override val operationName: String = "exchangeAccountDelegationRefreshToken"
): GraphQlRequest<ExchangeAccountDelegationRefreshTokenMutationRequestVariables> {

    companion object {
        /**
         * In a raw string ${'$'} yields a literal dollar sign, which produces the GraphQL variable
         * reference; the mutation asks back only for the active session's sessionId.
         */
        private const val QUERY = """
            mutation exchangeAccountDelegationRefreshToken(${'$'}exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenInput!) {
              exchangeAccountDelegationRefreshToken(exchangeAccountDelegationRefreshToken: ${'$'}exchangeAccountDelegationRefreshToken) {
                activeSession {
                  sessionId
                }
              }
            }
        """

        /**
         * Nests the two tokens first into the input type and then into the variables wrapper,
         * pairs them with QUERY, and leaves operationName at its default.
         */
        fun init(
            accountDelegationRefreshToken: String,
            deviceRefreshToken: String
        ) : ExchangeAccountDelegationRefreshTokenMutationRequest {
            return ExchangeAccountDelegationRefreshTokenMutationRequest(
                query = QUERY,
                variables = ExchangeAccountDelegationRefreshTokenMutationRequestVariables(
                    exchangeAccountDelegationRefreshToken = ExchangeAccountDelegationRefreshTokenInput(
                        accountDelegationRefreshToken,
                        deviceRefreshToken
                    )
                )
            )
        }
    }
}
