/*
 * Gson-mapped request body with global properties and a list of event objects, which
 * buildProperties merges into one object.
 */
package unnamed

import unnamed.JsonObject
import com.google.gson.annotations.SerializedName

class RequestBodyV2 {
  @SerializedName("global")
  var globalProperties: JsonObject? = null
  
  @SerializedName("events")
  var eventProperties: List<JsonObject?>? = null
  
  /**
   * Only the first event's entries are added; a non-null global object is modified and returned,
   * and a null or empty list adds nothing.
   */
  fun buildProperties(): JsonObject {
    val properties = globalProperties ?: JsonObject()
    val eventProps = eventProperties?.firstOrNull()?.entrySet() ?: emptySet()
    eventProps.forEach { properties.add(it.key, it.value) }
    return properties
  }
  
  override fun toString(): String {
    return "RequestBodyV2{globalProperties=$globalProperties, eventProperties=$eventProperties}"
  }
}
