package com.jalnovo.sdk.edge.request.common

/**
 * Gives the instance id of an edge SDK.
 */
interface IUuidGenerator {
    fun generate(): String
}
