package unnamed

import com.evtetec.data.analytics.util.VisionUtils

/**
 * Checks a payload object before it is sent or stored: logs each blank key and each number that
 * is not finite, in nested objects and arrays too.
 */
object PayloadChecker {
    fun check(json: JsonObject) {
        for ((key, value) in json.entrySet()) {
            if (key.isBlank()) VisionUtils.logWarning("PayloadChecker: blank key in payload")
            checkValue(key, value)
        }
    }

    private fun checkValue(key: String, value: JsonElement) {
        when {
            value.isJsonObject() -> check(value.getAsJsonObject())
            value.isJsonArray() -> value.getAsJsonArray().forEach { checkValue(key, it) }
            value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber() -> {
                val number = value.getAsDouble()
                if (number.isNaN() || number.isInfinite()) VisionUtils.logWarning("PayloadChecker: $key is $number")
            }
        }
    }
}
