/*
 * A bound service that hands the account framework the binder of an AccountAuthenticator.
 */
package com.evtetec.id.android.storage.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

internal class AccountService : Service() {
    private lateinit var authenticator: AccountAuthenticator

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder

    /**
     * onCreate runs before onBind, so authenticator is already set when iBinder is read.
     */
    override fun onCreate() {
        authenticator = AccountAuthenticator(this)
    }
}
