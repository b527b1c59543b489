package unnamed

import android.content.Context

/** The properties every request of the sync strategy carries under "global". */
class PropertiesFactory {
    fun createGlobalProperties(appId: String?, context: Context, appVersion: String, platform: String): JsonObject {
        val properties = JsonObject()
        properties.addProperty("app_id", appId)
        properties.addProperty("app_package", context.packageName)
        properties.addProperty("app_version", appVersion)
        properties.addProperty("platform", platform)
        return properties
    }
}
