/*
 * Builds the GraphQL request body for the logoutAccountDevice mutation, wrapping a device grant as
 * variables.input. init is the entry point; it fills query from QUERY, and operationName keeps its
 * default.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.graphql.GraphQlRequest

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class LogoutAccountDeviceRequest(
    override val query: String,
    override val variables: LogoutAccountDeviceVariables,
    override val operationName: String = "logoutAccountDevice"
) : GraphQlRequest<LogoutAccountDeviceVariables> {

    companion object {
        fun init(deviceGrant: String): LogoutAccountDeviceRequest =
                LogoutAccountDeviceRequest(
                    variables = LogoutAccountDeviceVariables(
                        input = LogoutAccountDeviceInput(deviceGrant)
                    ),
                    query = QUERY
                )

        /**
         * Each ${'$'} puts a literal dollar sign into the raw string, so the text holds the $input
         * variable that the mutation declares.
         */
        private const val QUERY = """
            mutation logoutAccountDevice(${'$'}input: LogoutAccountDeviceInput!) {
               logoutAccountDevice(logoutAccountDevice: ${'$'}input) {
                  accepted
               }
            }
        """
    }
}
