/*
 * Watches account changes for the account named ACCOUNT_LABEL with type ACCOUNT_TYPE. When that
 * account has disappeared, it re-creates it and writes the saved KEY_SSO_TOKENS value back into
 * its user data. AccountStorage constructs and registers this listener. Dependencies are injected
 * in init, so every field is set before the first callback arrives.
 */
package com.evtetec.id.android.storage.account

import android.accounts.Account
import android.accounts.OnAccountsUpdateListener
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.Stumper
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.storage.LocalStorage
import com.evtetec.id.android.storage.account.AccountAuthenticator.Companion.ACCOUNT_LABEL
import com.evtetec.id.android.storage.account.AccountAuthenticator.Companion.ACCOUNT_TYPE
import com.evtetec.id.android.storage.account.AccountAuthenticator.Companion.KEY_SSO_TOKENS
import com.evtetec.id.android.telemetry.Telemetry
import javax.inject.Inject

internal class AccountListener : OnAccountsUpdateListener {
    companion object {
        private const val TAG = "AccountListener"
    }
    @Inject
    internal lateinit var stumper: Stumper
    @Inject
    internal lateinit var secureStorage: LocalStorage
    @Inject
    internal lateinit var accountAccess: AccountAccess
    @Inject
    lateinit var telemetry: Telemetry

    init {
        DIDagger.component.inject(this)
    }

    /**
     * Re-adds the MyDisney account, restoring the stored SSO tokens, when it is no longer present.
     */
    override fun onAccountsUpdated(accounts: Array<out Account>?) {
        stumper.d(TAG, "Accounts updated", LogCategory.TOKEN)
        // A null accounts array does nothing.
        accounts?.let { accounts ->
            val myDisneyAccount = accounts.firstOrNull { account ->
                account.name.equals(ACCOUNT_LABEL) && account.type.equals(ACCOUNT_TYPE)
            }
            if (myDisneyAccount == null) {
                // we need to re-create the account
                val tokens = secureStorage.getOptional(KEY_SSO_TOKENS, null, String::class.java, null)
                accountAccess.addAccount { future ->
                    val result = future.result
                    stumper.i(TAG, "re-added account result $result")
                    // setUserData runs only inside the callback, because it returns false until
                    // the account exists. The re-created account triggers another update, and in
                    // that update the account is found, so the re-add does not repeat.
                    accountAccess.setUserData(KEY_SSO_TOKENS, tokens)
                }
            }
        }
    }
}
