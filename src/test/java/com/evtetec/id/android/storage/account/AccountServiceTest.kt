/*
 * Checks the account service and its authenticator under Robolectric. The service returns a
 * binder. A first addAccount named with the label creates an account that IdentityAccountAccess
 * then finds. A second call with the same name is refused as a bad request. A call with no type
 * and no name is refused as bad arguments.
 */
package com.evtetec.id.android.storage.account

import android.accounts.AccountManager
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {

    @Test
    fun serviceBindsAuthenticatorWhichAddsNamedAccountOnceAndRefusesNoName() {
        val service = Robolectric.buildService(AccountService::class.java).create().get()
        assertNotNull(service.onBind(null))

        val authenticator = AccountAuthenticator(service)
        // The options bundle carries the account name that addAccount reads.
        val options = Bundle().apply { putString(AccountManager.KEY_ACCOUNT_NAME, AccountAuthenticator.ACCOUNT_LABEL) }
        // Returns a Bundle whose KEY_ACCOUNT_NAME holds the name of the added account.
        val added = authenticator.addAccount(null, AccountAuthenticator.ACCOUNT_TYPE, null, null, options)
        assertEquals(AccountAuthenticator.ACCOUNT_LABEL, added.getString(AccountManager.KEY_ACCOUNT_NAME))
        assertEquals(AccountAuthenticator.ACCOUNT_LABEL, IdentityAccountAccess(service).getAccount()?.name)

        val again = authenticator.addAccount(null, AccountAuthenticator.ACCOUNT_TYPE, null, null, options)
        assertEquals(AccountManager.ERROR_CODE_BAD_REQUEST, again.getInt(AccountManager.KEY_ERROR_CODE))

        // Neither the account type nor a name in the options is given.
        val unnamed = authenticator.addAccount(null, null, null, null, Bundle())
        assertEquals(AccountManager.ERROR_CODE_BAD_ARGUMENTS, unnamed.getInt(AccountManager.KEY_ERROR_CODE))
    }
}
