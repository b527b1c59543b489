/*
 * Checks MarketingConsentRepository over a real OneTrustConsentManager, with the headless SDK
 * running under Robolectric. Beside the manager sit an ads repository that records its calls, a
 * trampoline scheduler and an unconfined coroutine scope, so the work runs inline. While targeting
 * consent is not given, isEnabled returns false without asking the ads repository and rewrites a
 * stored flag to false, yet resolve still reaches the ads repository. Once the SDK records
 * targeting consent, a newly built repository returns true and the flag reads true.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.libmarketingprivacy.OneTrustApi
import com.evtetec.libmarketingprivacy.OneTrustConsentManager
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketingConsentRepositoryTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val asked = mutableListOf<String>()
    /**
     * Always enabled and resolving to "ad"; each call appends its name to asked.
     */
    private val ads = object : ConsentRepository {
        override suspend fun isEnabled(params: ConsentQuery.Params): Boolean = true.also { asked += "isEnabled" }
        override suspend fun resolve(params: ConsentQuery.Params): Any? = "ad".also { asked += "resolve" }
    }
    private val query = object : ConsentQuery.Params {}
    /**
     * A courier whose handler is disabled and accepts no event.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = false
        override val isVisible = true
        override fun accepts(event: EntityEvent) = false
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    /**
     * A function, so the second check gets a repository built after consent changed.
     */
    private fun repository() = MarketingConsentRepository(
        application,
        ads,
        OneTrustConsentManager(
            application,
            OneTrustConfig("domain-id", "cdn.localhost", "en", ThemeOverride.NO_SDK_THEME_OVERRIDE,
                BehaviorSubject.createDefault(ProfileIdentity("device-1", "DeviceId", null)), "US"),
            object : OneTrustApi {
                // Returns empty preferences for any subject.
                override fun dataSubjectsPreferences(tenantId: String, identityId: String, jwtToken: String) =
                    Single.just(OneTrustApi.OneTrustSubjectsPreferences())
            },
            { courier },
            Schedulers.trampoline(),
        ),
        CoroutineScope(Dispatchers.Unconfined),
    )

    @Test
    fun theChecksPassOnlyWhileTargetingConsentIsGivenAndTheConsentIsKept() = runBlocking {
        val stored = application.getSharedPreferences("f927506e-a528-4aac-9a6d-973d305d1bdc", Context.MODE_PRIVATE)
        // Seeds the flag as true; commit writes it synchronously before the repository is built.
        stored.edit().putBoolean("48045e38-d263-4029-9886-f8d99e40cf0c", true).commit()

        val withheld = repository()

        assertFalse(withheld.isEnabled(query))
        // Read with a default of true, so false means false was written.
        assertFalse(stored.getBoolean("48045e38-d263-4029-9886-f8d99e40cf0c", true))
        assertEquals("ad", withheld.resolve(query))
        // isEnabled did not reach the ads repository; only resolve did.
        assertEquals(listOf("resolve"), asked)

        // Grants consent to the targeting group's id through the headless SDK.
        OTPublishersHeadlessSDK(application).updatePurposeConsent(ConsentGroup.TARGETING.id, true)

        assertTrue(repository().isEnabled(query))
        // Read with a default of false, so true means true was written.
        assertTrue(stored.getBoolean("48045e38-d263-4029-9886-f8d99e40cf0c", false))
    }
}
