/*
 * Builds the GraphQL request that registers a device: init pairs the fixed mutation text with the
 * given RegisterDeviceInput, wrapped in a variables object.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class RegisterDeviceMutationRequest(
    public override val query: String,
    public override val variables: RegisterDeviceMutationRequestVariables,
    public override val operationName: String = "registerDevice"
) : GraphQlRequest<RegisterDeviceMutationRequestVariables> {
  public companion object {
    /**
     * The mutation takes one non-null RegisterDeviceInput variable and selects only __typename
     * from the result.
     */
    private val QUERY: String = """
     mutation registerDevice(${'$'}registerDevice: RegisterDeviceInput!) {
       registerDevice(registerDevice: ${'$'}registerDevice) {
         __typename
       }
     }
     """

    public fun init(registerDevice: RegisterDeviceInput): RegisterDeviceMutationRequest =
        RegisterDeviceMutationRequest(
            query = RegisterDeviceMutationRequest.QUERY ,variables =
            RegisterDeviceMutationRequestVariables(registerDevice = registerDevice)
        )
  }
}
