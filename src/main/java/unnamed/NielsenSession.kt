/*
 * Mutable session state: content, play and optional ad JSON, plus ad, view and seek flags.
 */
package unnamed

import org.json.JSONObject

data class NielsenSession(
  var content: JSONObject,
  var play: JSONObject,
  var ad: JSONObject? = null,
  var isInAd: Boolean = false,
  var isInView: Boolean = true,
  var isSeeking: Boolean = false,
  var lastSeekEndTimestamp: Long = 0L
) {
}
