/*
 * Builds the GraphQL request body for the device-grant exchange mutation. It pairs fixed query
 * text with its variables and an operation name that defaults to
 * exchangeDeviceGrantForAccessToken.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.graphql.GraphQlRequest

import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
public data class ExchangeDeviceGrantForAccessTokenMutationRequest(
    public override val query: String,
    public override val variables: ExchangeDeviceGrantForAccessTokenMutationRequestVariables,
    public override val operationName: String = "exchangeDeviceGrantForAccessToken"
) : GraphQlRequest<ExchangeDeviceGrantForAccessTokenMutationRequestVariables> {
  public companion object {
    /**
     * The mutation takes one non-null input variable and selects only the accepted field of the
     * response.
     */
    private const val QUERY:
        String = "\n     mutation exchangeDeviceGrantForAccessToken(\$exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput!) {\n       exchangeDeviceGrantForAccessToken(exchangeDeviceGrantForAccessToken: \$exchangeDeviceGrantForAccessToken) {\n         accepted\n         \n       }\n     }\n     "

    /**
     * Wraps the input in the variables object and pairs it with QUERY, leaving operationName at
     * its default.
     */
    public fun init(exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput):
        ExchangeDeviceGrantForAccessTokenMutationRequest = ExchangeDeviceGrantForAccessTokenMutationRequest(
            QUERY, ExchangeDeviceGrantForAccessTokenMutationRequestVariables(exchangeDeviceGrantForAccessToken =
                exchangeDeviceGrantForAccessToken))
  }
}
