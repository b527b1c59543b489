/*
 * Describes a device by manufacturer, model, optional model family, optional platform id, and
 * operating system name and version. Two instances are equal only when all six properties match,
 * and null equals only null.
 */
package com.jalnovo.sdk.events

class DeviceContext (
    private val manufacturer: String,
    private val model: String,
    private val modelFamily : String?,
    private val platformId: String?,
    private val operatingSystem: String,
    private val operatingSystemVersion: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceContext) return false

        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (modelFamily != other.modelFamily) return false
        if (platformId != other.platformId) return false
        if (operatingSystem != other.operatingSystem) return false
        if (operatingSystemVersion != other.operatingSystemVersion) return false

        return true
    }

    /**
     * Folds the six properties in declaration order, multiplying by 31 at each step in Int
     * arithmetic that wraps on overflow; a null modelFamily or platformId contributes 0 at its
     * step.
     */
    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + (modelFamily?.hashCode() ?: 0)
        result = 31 * result + (platformId?.hashCode() ?: 0)
        result = 31 * result + operatingSystem.hashCode()
        result = 31 * result + operatingSystemVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceContext(manufacturer=$manufacturer, model=$model, modelFamily=$modelFamily, platformId=$platformId, operatingSystem=$operatingSystem, operatingSystemVersion=$operatingSystemVersion)"
    }
}
