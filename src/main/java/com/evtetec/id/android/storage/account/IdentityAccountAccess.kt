/*
 * Backs AccountAccess with the platform AccountManager, always addressing the first account of
 * ACCOUNT_TYPE whose name is ACCOUNT_LABEL. Every call tolerates a null manager by doing nothing
 * or by returning null or false.
 */
package com.evtetec.id.android.storage.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.OnAccountsUpdateListener
import android.content.Context
import android.os.Bundle

internal class IdentityAccountAccess(appContext: Context) : AccountAccess {
    private val accountManager: AccountManager? = AccountManager.get(appContext)

    override fun addAccount(accountManagerCallback: (AccountManagerFuture<Bundle>) -> Unit) {
        val options = Bundle()
        options.putString(AccountManager.KEY_ACCOUNT_NAME, AccountAuthenticator.ACCOUNT_LABEL)
        // The name goes in options because AccountAuthenticator.addAccount rejects a request
        // without one. With no Activity and a null Handler, the callback runs on the main thread.
        accountManager?.addAccount(
            AccountAuthenticator.ACCOUNT_TYPE,
            null,
            null,
            options,
            null,
            { future -> accountManagerCallback(future) },
            null
        )
    }

    override fun addAccountListener(listener: OnAccountsUpdateListener) {
        // Passing true asks for an immediate callback with the current accounts, and only accounts
        // of ACCOUNT_TYPE are reported.
        accountManager?.addOnAccountsUpdatedListener(listener, null, true, arrayOf(AccountAuthenticator.ACCOUNT_TYPE))
    }

    override fun getAccount(): Account? =
            accountManager
                ?.getAccountsByType(AccountAuthenticator.ACCOUNT_TYPE)
                ?.toList()
                ?.firstOrNull { account -> account.name.equals(AccountAuthenticator.ACCOUNT_LABEL) }

    override fun getUserData(key: String): String? = getAccount()?.let { account ->
        accountManager?.getUserData(account, key)
    }

    override fun removeAccount(account: Account): Boolean = accountManager?.removeAccountExplicitly(account) == true

    override fun removeAccountListener(listener: OnAccountsUpdateListener) {
        accountManager?.removeOnAccountsUpdatedListener(listener)
    }

    override fun setUserData(key: String, value: String?): Boolean = getAccount()?.let { account ->
        accountManager?.setUserData(account, key, value)
        // A result of true only means that an account was found, because
        // AccountManager.setUserData returns nothing that could be checked.
        true
    } ?: false
}
