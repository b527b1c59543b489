package unnamed

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.setTextLanguage

/** Turns a session's captions on in a language code, as [SubtitleLanguageController] resolves it. */
object TextTrackHelper {
    /**
     * Sets the session's timed-text language: the available language with that code (its
     * describes-music-and-sound flag kept), else the code alone as the preference.
     */
    fun selectLanguage(session: PlaybackSession, language: String) {
        val available = session.dataSource.mediaAvailability.timedText.languages
            .firstOrNull { it.language.equals(language, ignoreCase = true) }
        session.setTextLanguage(available ?: TimedTextLanguageInfo(null, language, true, false))
    }

    /** The scheduled apply after a Playing or Prepared event: the same selection. */
    fun applyTextLanguage(session: PlaybackSession, language: String) = selectLanguage(session, language)
}
