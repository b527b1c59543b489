/*
 * Receives Cast channel messages, reads the airingId field from each JSON message and republishes
 * it to observers of observeAiringIds.
 */
package unnamed

import android.util.Log
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject

class ProgramChangeListener : Cast.MessageReceivedCallback {

  private val airingIdSubject: PublishSubject<String> = PublishSubject.create()

  override fun onMessageReceived(
    device: CastDevice,
    namespace: String,
    message: String,
  ) {
    // A message that is not valid JSON or lacks the key is logged and dropped.
    parseAiringId(message)?.let { airingId -> airingIdSubject.onNext(airingId) }
  }

  private fun parseAiringId(message: String): String? {
    try {
      val json = JSONObject(message)
      return json.getString(JSON_KEY_ASSET_ID)
    } catch (e: JSONException) {
      Log.e("ProgramChangeChannel", "Parsing Error: $e", e)
      return null
    }
  }

  fun observeAiringIds(): Observable<String> {
    // The subject itself is returned, so a subscriber sees only ids that arrive after it
    // subscribes.
    return airingIdSubject
  }

  private companion object {
    const val JSON_KEY_ASSET_ID = "airingId"
  }
}
