/*
 * Gates consent checks on marketing targeting consent reported by OneTrust. Status updates become
 * a boolean, are saved to private preferences and are held in a StateFlow seeded from the saved
 * value, so isEnabled can answer at once on start. resolve passes straight through to the wrapped
 * repository without this gate.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.evtetec.libmarketingprivacy.OneTrustConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

class MarketingConsentRepository(
    application: Application,
    private val consentRepository: ConsentRepository,
    oneTrust: OneTrustConsentManager,
    scope: CoroutineScope
) : ConsentCheck {

    private companion object {
        private const val KEY_CONSENT = "48045e38-d263-4029-9886-f8d99e40cf0c"
        private const val KEY_SHARED_PREFS = "f927506e-a528-4aac-9a6d-973d305d1bdc"

        /**
         * Extracts the targeting status from each emitted update.
         */
        private val MapToStatus = PlaybackSettings2::targeting
        private fun isNotError(it: ConsentStatus) = ConsentStatus.ERROR != it

        /**
         * Any status other than OPT_OUT counts as consent, not only an explicit opt-in.
         */
        private fun isNotOptOut(consent: ConsentStatus): Boolean {
            return ConsentStatus.OPT_OUT != consent
        }
    }

    private val preferences: SharedPreferences =
        application.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE)

    // Targeting consent, persisted on every change so the last known value is used on start
    private val consentState: StateFlow<Boolean> = oneTrust.observeStatus()
        .map(MapToStatus)
        .filter(::isNotError)
        .map(::isNotOptOut)
        .asFlow()
        .distinctUntilChanged()
        .catch { Logging.logger().report(it) }
        .onEach { consent ->
            preferences.edit(true) {
                // edit(true) commits synchronously, so the value is on disk before the flow moves
                // on.
                putBoolean(KEY_CONSENT, consent)
            }
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = preferences.getBoolean(KEY_CONSENT, false)
        )

    /**
     * With consent off this returns false without asking the repository; before OneTrust emits, it
     * uses the saved value, which is false on first run.
     */
    override suspend fun isEnabled(params: ConsentQuery.Params) =
        if (consentState.value) {
            consentRepository.isEnabled(params)
        } else {
            false
        }

    override suspend fun resolve(params: ConsentQuery.Params) = consentRepository.resolve(params)
}
