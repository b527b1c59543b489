/*
 * Builds the GraphQL request for the device operating-system update. init wraps an
 * UpdateDeviceOperatingSystemInput in the variables object and pairs it with the fixed mutation
 * text, while operationName defaults to the mutation's name.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.graphql.GraphQlRequest

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateDeviceOperatingSystemMutationRequest(
    override val query: String,
    override val variables: UpdateDeviceOperatingSystemMutationRequestVariables,
    override val operationName: String = "updateDeviceOperatingSystem"
) : GraphQlRequest<UpdateDeviceOperatingSystemMutationRequestVariables> {
    companion object {
        fun init(updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput) = UpdateDeviceOperatingSystemMutationRequest(
            query = QUERY,
            variables = UpdateDeviceOperatingSystemMutationRequestVariables(
                updateDeviceOperatingSystem
            )
        )

        /**
         * ${'$'} yields a literal dollar sign, so the text declares the GraphQL variable instead
         * of starting a Kotlin template. The mutation selects only the accepted field.
         */
        private val QUERY: String =
                """
     mutation updateDeviceOperatingSystem(${'$'}updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput!) {
       updateDeviceOperatingSystem(updateDeviceOperatingSystem: ${'$'}updateDeviceOperatingSystem) {
         accepted
         
       }
     }
     """
    }
}
