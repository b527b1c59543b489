package unnamed

import android.content.Intent
import com.braze.Constants
import com.evtetec.api.unison.raw.notification.NotificationData
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Reads the app's notification from a push broadcast. Braze hands the push's key-value pairs on in
 * the intent's extras bundle, where the notification stands as one JSON object under [DATA_KEY].
 * A push without it, or whose JSON does not read, gives null.
 */
class NotificationParser(moshi: Moshi) {
    private val adapter = moshi.adapter(NotificationData::class.java)

    fun parse(intent: Intent): NotificationData? {
        val json = intent.getBundleExtra(Constants.BRAZE_PUSH_EXTRAS_KEY)?.getString(DATA_KEY) ?: return null
        return try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            LoggerHolder.warn().logError(e, "Unreadable notification payload")
            null
        } catch (e: JsonDataException) {
            LoggerHolder.warn().logError(e, "Unreadable notification payload")
            null
        }
    }

    companion object {
        const val DATA_KEY = "data"
    }
}
