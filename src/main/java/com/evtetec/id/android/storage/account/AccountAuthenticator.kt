/*
 * Implements the system account authenticator for ACCOUNT_TYPE. The account framework reaches it
 * through the binder that AccountService exposes. Only addAccount does real work: it creates the
 * named account with no password and reports success or an error code in the returned Bundle
 * instead of throwing. The other callbacks log and return an empty Bundle or a fixed label, and
 * getAccountRemovalAllowed refuses removal. The account it creates is the one
 * IdentityAccountAccess looks up by ACCOUNT_LABEL, and its user data is what AccountStorage reads
 * and writes.
 */
package com.evtetec.id.android.storage.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.evtetec.id.android.core.logging.LogCategory
import com.evtetec.id.android.core.logging.Stumper

/**
 * The context is kept so that addAccount can reach AccountManager, and it is also passed to the
 * superclass.
 */
internal class AccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {
    companion object {
        /**
         * ACCOUNT_TYPE and ACCOUNT_LABEL together identify the single account that
         * IdentityAccountAccess and AccountListener search for. If either value changes, an
         * account created under the old values is no longer found.
         */
        const val ACCOUNT_TYPE = "disney_identity"
        const val ACCOUNT_LABEL = "MyDisney"
        const val KEY_SSO_TOKEN = "sso_token"
        /**
         * KEY_SSO_TOKENS is the user-data key that AccountListener copies back into the account
         * when it re-creates it.
         */
        const val KEY_SSO_TOKENS = "sso_tokens"
        private const val TAG = "AccountAuthenticator"
    }


    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        Stumper.d(TAG, "authenticator // addAccount // $accountType // $authTokenType")
        val am = AccountManager.get(context)
        val result = Bundle()
        try {
            // The name must be passed in options as KEY_ACCOUNT_NAME (IdentityAccountAccess passes
            // ACCOUNT_LABEL). A missing name gives the BAD_ARGUMENTS error Bundle instead of throwing.
            val name = options?.getString(AccountManager.KEY_ACCOUNT_NAME)
            return if (name != null) {
                // A null accountType falls back to ACCOUNT_TYPE. For example, name ACCOUNT_LABEL
                // with accountType null gives Account(ACCOUNT_LABEL, ACCOUNT_TYPE), which is what
                // IdentityAccountAccess.getAccount later matches.
                val account = Account(name, accountType ?: ACCOUNT_TYPE)
                // This returns false when the account already exists or cannot be added. That case
                // is reported as BAD_REQUEST in the result rather than thrown.
                val success = am.addAccountExplicitly(account, null, null)
                if (success) {
                    Stumper.d(TAG, "Account added: $account")
                    result.putString(AccountManager.KEY_ACCOUNT_NAME, name)
                    result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                } else {
                    result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_REQUEST)
                    result.putString(AccountManager.KEY_ERROR_MESSAGE, "was unable to add this account explicitly")
                    Stumper.e(TAG, "Failed to add account")
                }
                result
            } else {
                result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_ARGUMENTS)
                result.putString(AccountManager.KEY_ERROR_MESSAGE, "An account name must be specified for this testing path")
                Stumper.e(TAG, "Failed to add account")
                result
            }
        } catch (e: SecurityException) {
            // A SecurityException from addAccountExplicitly is reported as BAD_REQUEST in the
            // returned Bundle, the same way as the other failures, so addAccount never throws it.
            result.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_BAD_REQUEST)
            result.putString(AccountManager.KEY_ERROR_MESSAGE, "Security exception: ${e.message}")
            Stumper.e(TAG, "Security Exception when adding account")
            return result
        }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        Stumper.d(TAG, "authenticator // getAuthToken // $account // $authTokenType", LogCategory.TOKEN)

        // The response and options are not used and no token is issued. The empty Bundle carries
        // no auth token key back to the caller.
        return Bundle()
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        Stumper.d(TAG, "authenticator // editProperties // $accountType", LogCategory.TOKEN)
        return Bundle()
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle {
        Stumper.d(TAG, "authenticator // confirmCredentials // $account", LogCategory.TOKEN)
        return Bundle()
    }

    override fun getAuthTokenLabel(authTokenType: String?): String {
        Stumper.d(TAG, "authenticator // getAuthTokenLabel // $authTokenType", LogCategory.TOKEN)
        return "Auth Token"
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        Stumper.d(TAG, "authenticator // updateCredentials // $account // $authTokenType", LogCategory.TOKEN)
        return Bundle()
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle {
        Stumper.d(TAG, "authenticator // hasFeatures // $account", LogCategory.TOKEN)
        return Bundle()
    }

    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account?): Bundle {
        val result = Bundle()
        // Putting false in KEY_BOOLEAN_RESULT tells the account framework not to allow removal of
        // the account through this authenticator.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return result
    }
}
