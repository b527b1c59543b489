package unnamed

import android.content.SharedPreferences

/**
 * Where the entity selection records that it was seen: the flag under [seenKey] in
 * [sharedPreferences] (EntityListActionHandler sets it once a selection is saved).
 */
class PreferenceProvider(private val prefs: SharedPreferences, private val key: String) {
    fun sharedPreferences(): SharedPreferences = prefs

    fun seenKey(): String = key
}
