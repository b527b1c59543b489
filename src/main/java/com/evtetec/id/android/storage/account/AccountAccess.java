package com.evtetec.id.android.storage.account;

import android.accounts.Account;
import android.accounts.AccountManagerFuture;
import android.accounts.OnAccountsUpdateListener;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SDK's account in the system account manager, which holds data shared between the apps
 * that use the SDK. Without an account, reads give null and writes false.
 */
public interface AccountAccess {
    void addAccount(Function1<AccountManagerFuture<Bundle>, Unit> accountManagerCallback);

    void addAccountListener(OnAccountsUpdateListener listener);

    Account getAccount();

    String getUserData(String key);

    boolean removeAccount(Account account);

    void removeAccountListener(OnAccountsUpdateListener listener);

    boolean setUserData(String key, String value);
}
