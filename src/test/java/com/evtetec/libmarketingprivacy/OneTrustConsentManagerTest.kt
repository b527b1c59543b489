/*
 * Tests OneTrustConsentManager against the Robolectric application, a courier that records events,
 * a BehaviorSubject of identities, and a stub API that records the token it is called with.
 * manager() builds a new manager on each call, with a trampoline scheduler. Because of that, the
 * tests assert right after subscribing or emitting an identity, without waiting. An empty domain
 * id makes the SDK start fail, and two tests use this to reach the error paths.
 */
package com.evtetec.libmarketingprivacy

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdLoadError
import unnamed.ConsentStatus
import unnamed.CourierContextChain
import unnamed.EntityEvent
import unnamed.ErrorStateHolder
import unnamed.OneTrustConfig
import unnamed.PlayerEventHandler
import unnamed.ProfileIdentity
import unnamed.RootCourier
import unnamed.ThemeOverride

@RunWith(RobolectricTestRunner::class)
class OneTrustConsentManagerTest {

    private val events = mutableListOf<EntityEvent>()
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
            events += event
        }
    }, CourierContextChain(Single.never<Any>()))
    /**
     * The subject starts with an anonymous device identity and replays the latest identity to new
     * subscribers. A later onNext stands for the user signing in.
     */
    private val identities = BehaviorSubject.createDefault(ProfileIdentity("device-1", "DeviceId", null))
    /**
     * Holds the jwtToken argument of each API call, in call order.
     */
    private val authHeaders = mutableListOf<String>()
    private val api = object : OneTrustApi {
        override fun dataSubjectsPreferences(tenantId: String, identityId: String, jwtToken: String) =
            Single.fromCallable { authHeaders += jwtToken; OneTrustApi.OneTrustSubjectsPreferences() }
    }

    /**
     * The default domain lets the start succeed. Passing "" makes it fail, as the last two tests
     * show.
     */
    private fun manager(domain: String = "domain-id") = OneTrustConsentManager(
        RuntimeEnvironment.getApplication(),
        OneTrustConfig(domain, "cdn.localhost", "en", ThemeOverride.NO_SDK_THEME_OVERRIDE, identities, "US"),
        api,
        { courier },
        Schedulers.trampoline(),
    )

    @Test
    fun consentIsReadPerGroupOnceTheSdkHasStarted() {
        // blockingFirst waits for the first status emitted after the SDK has started.
        val settings = manager().observeStatus().blockingFirst()

        assertEquals(ConsentStatus.OPT_IN, settings.strictlyNecessary)
        assertEquals(ConsentStatus.OPT_OUT, settings.targeting)
        // The status carries a consent script that can be loaded as a javascript: URL.
        assertTrue(settings.consentJavascript!!.startsWith("javascript:"))
    }

    @Test
    fun signingInAfterStartAsksForTheSubjectsPreferencesAndMovesTheProfile() {
        val sdks = manager().sdkStatusStream.test()

        // This sign-in carries the token "token-7". The API must be called exactly once, with that
        // token prefixed by "Bearer ".
        identities.onNext(ProfileIdentity("user-7", "swid", "token-7"))

        assertEquals(listOf("Bearer token-7"), authHeaders)
        // The latest SDK status moves to the signed-in profile id.
        assertEquals("user-7", sdks.values().last().profileId)
        sdks.dispose()
    }

    @Test
    fun aFailedStartIsReportedThroughTheCourier() {
        // With the empty domain, the start fails. The failure appears as an AdLoadError on the
        // courier, and no SDK status is emitted.
        val sdks = manager(domain = "").sdkStatusStream.test()

        val error = events.filterIsInstance<AdLoadError>().first()
        assertEquals("Failed to initialize OneTrust SDK", error.message)
        assertTrue(sdks.values().isEmpty())
        sdks.dispose()
    }

    @Test
    fun subjectPreferencesThatDoNotArriveWithinFiveSecondsReadAsTheErrorState() {
        // Installing a TestScheduler as the computation scheduler makes the five-second wait
        // virtual. The finally block resets the plugins so other tests get the real schedulers
        // back.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            // With the empty domain the preferences never arrive. Advancing the clock by exactly
            // five seconds makes the default error state the single value.
            val preferences = manager(domain = "").getSubjectPreferences().test()

            clock.advanceTimeBy(5, TimeUnit.SECONDS)

            preferences.assertValue(ErrorStateHolder.getDefault())
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
