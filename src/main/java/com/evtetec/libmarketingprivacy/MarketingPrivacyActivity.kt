/*
 * Hosts a Compose screen that shows a loading state while a consent service displays its
 * preference center, and forwards consent changes through a courier. The service, courier and
 * schedulers come from injectDependencies and must be set before onCreate runs loadSettings, since
 * reading an unset lateinit field throws. loadSettings clears the loading flag on success; on
 * failure it reports the error and finishes the activity. observeChanges sends a SettingsChange
 * whenever two consecutive status values differ. All subscriptions share one CompositeDisposable,
 * which onDestroy disposes after asking the service to dismiss its UI.
 */
package com.evtetec.libmarketingprivacy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.AdLoadError
import unnamed.Courier
import unnamed.DetailState
import unnamed.MarketingPrivacyView
import unnamed.MviActivity
import unnamed.PlaybackSettings2
import unnamed.Scheduler2
import unnamed.SettingsChange
import unnamed.track

class MarketingPrivacyActivity: MviActivity() {

    private val disposables = CompositeDisposable()
    private lateinit var marketingPrivacyService: OneTrustConsentManager
    private lateinit var courier: Courier
    private lateinit var mainScheduler: Scheduler2
    private lateinit var ioScheduler: Scheduler2

    /**
     * Compose state read by renderContent; it starts true and only hideLoading sets it to false.
     */
    private val isLoading = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?){
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            renderContent()
        }
        loadSettings()
        observeChanges()
    }

    override fun onDestroy() {
        closeSession()
        disposables.dispose()
        super.onDestroy()
    }

    @Composable
    private fun renderContent() {
        // remember returns this same state object and the delegate reads its value, so setting
        // isLoading recomposes the view.
        val loading by remember { isLoading }
        MarketingPrivacyView(loading)
    }

    /**
     * Errors are reported and then dropped by onErrorComplete, so the subscribe call without an
     * error handler never receives one.
     */
    private fun closeSession() {
        marketingPrivacyService
            .dismissSdkUi(this)
            .doOnError { ex -> reportLoadError(ex) }
            .onErrorComplete()
            .subscribe()
            .track(disposables)
    }

    fun injectDependencies(state: DetailState) {
        marketingPrivacyService = state.marketingPrivacyService
        courier = state.courier
        mainScheduler = state.mainScheduler
        ioScheduler = state.ioScheduler
    }

    /**
     * observeOn delivers the callbacks on mainScheduler because they change Compose state and may
     * finish the activity; subscribeOn starts the flow on ioScheduler.
     */
    private fun loadSettings() {
        marketingPrivacyService
            .showPreferenceCenterFlow(this)
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
            .subscribe( { hideLoading() }, { ex -> handleLoadError(ex) })
            .track(disposables)
    }

    /**
     * scan keeps the last two statuses as a (previous, current) pair and emits its seed first.
     * Example: statuses A, A, B give (null, null), (null, A), (A, A), (A, B), and only (A, B)
     * passes the filter.
     */
    private fun observeChanges(): Disposable {
        return marketingPrivacyService
            .observeStatus()
            .scan(Pair<PlaybackSettings2?, PlaybackSettings2?>(null, null)) { pair, next -> pair.second to next }
            .filter {
                val (prev, current) = it
                prev != null && current != null && prev != current
            }
            .subscribe { (prev, current) ->
                publishChange(prev, current)
            }
            .track(disposables)
    }

    companion object {

        /**
         * These extension functions can reach the activity's private members because the companion
         * is declared inside the class.
         */
        private fun MarketingPrivacyActivity.hideLoading(){
            isLoading.value = false
        }

        private fun MarketingPrivacyActivity.publishChange(prev: PlaybackSettings2?, current: PlaybackSettings2?) {
            // requireNotNull cannot throw here, because the filter in observeChanges lets through
            // only pairs with both values set.
            courier.send(SettingsChange(requireNotNull(prev), requireNotNull(current)))
        }

        /**
         * Runs when loading the settings view fails: the loading flag is cleared first, then the
         * error is sent and the activity closes.
         */
        private fun MarketingPrivacyActivity.handleLoadError(ex: Throwable) {
            hideLoading()
            courier.send(
                AdLoadError(
                    message = "Failed to show Marketing Privacy load settings view, finishing activity",
                    cause = ex
                )
            )
            finish()
        }

        /**
         * Sends the same error as handleLoadError but leaves the loading flag and the activity
         * unchanged; closeSession uses it.
         */
        private fun MarketingPrivacyActivity.reportLoadError(ex: Throwable) {
            courier.send(
                AdLoadError(
                    message = "Failed to show Marketing Privacy load settings view, finishing activity",
                    cause = ex
                )
            )
        }
    }

}
