package unnamed

import com.evtetec.data.analytics.util.VisionUtils

/**
 * Event builder that copies each entry of a generic payload into the event.
 */
class AnalyticsPayload(name: String, payload: Map<String, Any?>) : EventBuilder3() {

  companion object {
    /**
     * Returns whether the given builder is an AnalyticsPayload with the given name.
     */
    fun isNamed(payload: EventBuilder3?, name: String?): Boolean {
      if (payload == null) {
        return false
      }
      if (name == null) {
        return false
      }
      // False for a null builder, a null name, or any builder that is not an AnalyticsPayload.
      return if (payload !is AnalyticsPayload) {
        false
      } else name == payload.name
    }

    /**
     * Creates an AnalyticsPayload from a String in json format
     */
    fun create(name: String, jsonString: String): AnalyticsPayload {
      val payloadMap = VisionUtils.getMapFromJsonString(jsonString)
      return AnalyticsPayload(name, payloadMap)
    }
  }

  init {
    // Failures are logged rather than thrown, so construction never fails. Entries copied before
    // the failing one stay on the event.
    try {
      this.name = name
      // Null values are passed to addProperty as they are.
      payload.keys.forEach { key ->
        this@AnalyticsPayload.addProperty(key, payload[key])
      }
    } catch (ex: Exception) {
      VisionUtils.logError("error::: ${ex.message}")
      if (VisionUtils.isDebugEnabled()) ex.printStackTrace()
    }
  }
}
