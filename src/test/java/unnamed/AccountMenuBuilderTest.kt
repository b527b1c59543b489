/*
 * Checks the account section that AccountMenuBuilder builds from an AuthClient's state. Signed
 * out, it holds one login deep link. Signed in, it lists the email, a manage-account link and
 * sign-out. Titles come from the app's string resources through ResourceStrings, and
 * buildMenuForState is awaited with blockingGet.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.evtetec.identity.core.IdentityState
import com.evtetec.identity.oneid.OneIdProfile
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountMenuBuilderTest {
    private val resources = ResourceStrings(ApplicationProvider.getApplicationContext())

    /**
     * The result is cast to FeatureGroup, so any other menu type fails the test with a
     * ClassCastException.
     */
    private fun menuFor(client: AuthClient) =
        AccountMenuBuilder(client, resources).buildMenuForState().blockingGet() as FeatureGroup

    @Test
    fun theSignedOutAppOffersLoginAndRegistration() {
        val group = menuFor(SignInStandIn())

        assertEquals("16", group.id)
        assertEquals("Account", group.title)
        val login = group.items.single()
        assertEquals("164", login.id)
        assertEquals(ContentType4.Deeplink, login.type)
        assertEquals("Log in", login.title)
        assertEquals("Create a free account", login.subTitle)
        assertEquals("account://loginAndRegister", login.url)
    }

    @Test
    fun aSignedInUserSeesTheirEmailTheAccountPageAndSignOut() {
        val profile = OneIdProfile("swid-1", loggedIn = true, email = "reader@example.com")
        val signedIn = object : AuthClient {
            override fun login(request: Any?): Single<*> = Single.never<Any>()
            override fun signUp(request: Any?): Single<*> = Single.never<Any>()
            override fun logout(): Single<*> = Single.never<Any>()
            // Emits a signed-in state and then a signed-out one right away. The signed-in menu
            // expected below shows that the menu is built from the first state.
            override fun state(): Observable<*> =
                Observable.just(IdentityState(profile, AccountState.LOGIN), IdentityState(OneIdProfile("swid-1"), AccountState.LOGOUT))
        }

        val items = menuFor(signedIn).items

        assertEquals(listOf("161", "162", "165"), items.map { it.id })
        assertEquals(listOf("reader@example.com", "Manage account", "Sign out"), items.map { it.title })
        assertEquals(listOf(ContentType4.TextOnly, ContentType4.Deeplink, ContentType4.Authentication), items.map { it.type })
        // The email is placed left and sign-out centered, while the manage-account link leaves its
        // position null.
        assertEquals(listOf("left", null, "center"), items.map { it.titlePosition })
        assertEquals("account://manageAccount", items[1].url)
    }
}
