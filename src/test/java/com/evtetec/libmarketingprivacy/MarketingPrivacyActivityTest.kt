/*
 * Launches MarketingPrivacyActivity with a test Application that injects the activity's presenter
 * by hand, confirms the preference centre's dialog, and checks where the screen ends up. The App
 * creates OneTrustConsentManager lazily. It uses a stub API that returns empty subject
 * preferences, one fixed device identity, and trampoline schedulers so work runs on the calling
 * thread. The courier's handler accepts every event and records it in events. androidInjector
 * gives the activity a DetailState built from that same manager and courier, so the test can read
 * the manager's state back from the application afterwards.
 */
package com.evtetec.libmarketingprivacy

import android.app.AlertDialog
import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ConsentStatus
import unnamed.CourierContextChain
import unnamed.DetailState
import unnamed.EntityEvent
import unnamed.MarketingPrivacyMembersInjector
import unnamed.OneTrustConfig
import unnamed.PlayerEventHandler
import unnamed.ProfileIdentity
import unnamed.RootCourier
import unnamed.ThemeOverride

@RunWith(RobolectricTestRunner::class)
@Config(application = MarketingPrivacyActivityTest.App::class)
class MarketingPrivacyActivityTest {

    /** The app's injection for the preference-centre screen only. */
    class App : Application(), HasAndroidInjector {
        /**
         * Every event the courier dispatches ends up here, because the handler accepts and stores
         * all events.
         */
        val events = mutableListOf<EntityEvent>()
        /**
         * The manager is created on first use, during injection, and the test later reads this
         * same instance.
         */
        val manager by lazy {
            OneTrustConsentManager(
                this,
                OneTrustConfig("domain-id", "cdn.localhost", "en", ThemeOverride.NO_SDK_THEME_OVERRIDE,
                    Observable.just(ProfileIdentity("device-1", "DeviceId", null)), "US"),
                object : OneTrustApi {
                    override fun dataSubjectsPreferences(tenantId: String, identityId: String, jwtToken: String) =
                        Single.just(OneTrustApi.OneTrustSubjectsPreferences())
                },
                { courier },
                Schedulers.trampoline(),
            )
        }
        /**
         * The manager reaches the courier only through the lambda and is itself lazy. The courier
         * is therefore assigned before it is read, even though it is declared below.
         */
        private val courier = RootCourier(object : PlayerEventHandler() {
            override val isEnabled = true
            override val isVisible = true
            override fun accepts(event: EntityEvent) = true
            override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
                events += event
            }
        }, CourierContextChain(Single.never<Any>()))

        /**
         * The injected object is cast to MarketingPrivacyActivity, so injecting any other type
         * throws ClassCastException.
         */
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { activity ->
            MarketingPrivacyMembersInjector.injectPresenter(
                activity as MarketingPrivacyActivity,
                DetailState(manager, courier, Schedulers.trampoline(), Schedulers.trampoline()),
            )
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MarketingPrivacyActivity>()

    @Test
    fun thePreferenceCentreOpensAndItsConfirmationEndsTheLoadingState() {
        // Idling first lets the preference centre's dialog appear. Its positive button is then
        // clicked as the user's confirmation.
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()

        // The loading logo is gone once the confirmation has been handled.
        compose.onNodeWithTag("logo").assertDoesNotExist()
        val app = compose.activity.application as App
        // After confirmation, the strictly necessary group reads as opted in.
        assertEquals(ConsentStatus.OPT_IN, app.manager.observeStatus().blockingFirst().strictlyNecessary)
        // No event reached the courier, so no error was reported during the flow.
        assertEquals(emptyList<Any>(), app.events.toList())
    }
}
