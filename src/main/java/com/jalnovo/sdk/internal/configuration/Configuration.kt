/*
 * Top-level configuration holding common headers and values, service and location settings, error
 * case matchers, optional session extras and request strategies by name. Every property has a
 * default, so any of them can be left out.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import unnamed.JsonClass
import unnamed.emptyList
import unnamed.emptyMap

@JsonClass(generateAdapter = true)
data class Configuration(
    val commonHeaders: Map<String, String> = emptyMap(),
    val commonValues: Map<String, String> = emptyMap(),
    val services: Services = Services(),
    val location: LocationConfiguration = LocationConfiguration(),
    val errorCases: List<ServiceExceptionCaseMatch> = emptyList(),
    val sessionConfigurationExtras: SessionConfigurationExtras? = null,
    val requestStrategies: Map<String, RequestStrategy> = emptyMap(),
) {
    /**
     * This is declared in the class body, so it is left out of the data class's equals, hashCode,
     * toString and copy. It starts as null.
     */
    internal var resolvedCommonHeaders: Map<String, String>? = null
}
