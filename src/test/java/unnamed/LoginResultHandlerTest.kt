/*
 * Checks LoginResultHandler.subscribeLogin with a fake AuthClient whose login and sign-up return a
 * fixed Single and record which flow ran. A LOGIN request runs login and a PROFILE_UPDATE request
 * runs sign-up. A NO_CONNECTION failure calls the request's callback once, while a USER_CANCELLED
 * failure does not. A Single that errors only writes an error log, which Robolectric's ShadowLog
 * captures.
 */
package unnamed

import android.util.Log
import androidx.activity.ComponentActivity
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginResultHandlerTest {
    private val activity = ActivityWrapper2.DefaultActivityWrapper(Robolectric.buildActivity(ComponentActivity::class.java).get())

    /** A sign-in service whose login and sign-up flows end with [result]; it records which flow ran. */
    private class Flows(private val result: Single<*>) : AuthClient {
        // Wraps a fixed result in Single.just, which emits at once, so the assertions can follow
        // the call directly.
        constructor(result: IdentityResult) : this(Single.just(result))
        val ran = mutableListOf<String>()
        // The flow name is recorded when the method is called, not when the Single is subscribed.
        override fun login(request: Any?): Single<*> = result.also { ran += "login" }
        override fun signUp(request: Any?): Single<*> = result.also { ran += "signUp" }
        // logout and state never emit, so they cannot affect the results.
        override fun logout(): Single<*> = Single.never<Any>()
        override fun state(): Observable<*> = Observable.never<Any>()
    }

    @Test
    fun aFailedLoginRunsTheRequestsCallback() {
        val client = Flows(IdentityResult.Failure(ErrorCodes.NO_CONNECTION, "offline", null))
        var calls = 0

        // The trailing lambda is the request's callback and counts its calls.
        LoginResultHandler.subscribeLogin(AnalyticsEvent2.Request(AnalyticsEvent2.Request.Type.LOGIN) { calls++ }, activity, client)

        assertEquals(listOf("login"), client.ran)
        assertEquals(1, calls)
    }

    @Test
    fun aSignUpTheUserCancelledLeavesTheCallbackAlone() {
        val client = Flows(IdentityResult.Failure(ErrorCodes.USER_CANCELLED, "", null))
        var calls = 0

        LoginResultHandler.subscribeLogin(AnalyticsEvent2.Request(AnalyticsEvent2.Request.Type.PROFILE_UPDATE) { calls++ }, activity, client)

        assertEquals(listOf("signUp"), client.ran)
        assertEquals(0, calls)
    }

    @Test
    fun aFlowThatErrorsIsOnlyLogged() {
        val client = Flows(Single.error<IdentityResult>(IllegalStateException("no sign-in service")))
        var calls = 0

        LoginResultHandler.subscribeLogin(AnalyticsEvent2.Request(AnalyticsEvent2.Request.Type.LOGIN) { calls++ }, activity, client)

        assertEquals(0, calls)
        // Looks for an error-level log whose message contains the Single's error text.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg.contains("no sign-in service") })
    }
}
