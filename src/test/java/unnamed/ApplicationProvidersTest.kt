/*
 * Checks that the app config built for the sign-in client maps the user's chosen region to an
 * environment and keeps the client id as given.
 */
package unnamed

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in client's config, from the environment the user chose. */
class ApplicationProvidersTest {
    /**
     * A user state whose region stream emits the given region once, for createAppConfig to read.
     */
    private fun chosen(region: Region2) = object : UserState {
        override val regionSingle: Single<Region2> = Single.just(region)
    }

    @Test
    fun theSignInClientUsesProductionOnlyInTheProductionEnvironment() {
        val providers = ApplicationProviders()

        assertEquals(ClientConfig2(Environment3.PROD, "client-1"), providers.createAppConfig(chosen(Region2.PROD), "client-1"))
        // Both non-production regions tested here, QA and SB, map to STG.
        assertEquals(ClientConfig2(Environment3.STG, "client-1"), providers.createAppConfig(chosen(Region2.QA), "client-1"))
        assertEquals(Environment3.STG, providers.createAppConfig(chosen(Region2.SB), "client-1").environment)
    }
}
