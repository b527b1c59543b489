/*
 * Produces an AccountAccess for the dependency graph. get() reads a Context from
 * appContextProvider and forwards it, with the module, to the static provideAccountAccess. That
 * method calls DIModule.provideAccountAccess and returns its result after passing it through
 * Preconditions3.checkNotNull. Nothing is kept here, so each get() asks the module again.
 */
package com.evtetec.id.android.dependencyinjection;

import android.content.Context;

import com.evtetec.id.android.storage.account.AccountAccess;

import dagger.internal.Provider;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideAccountAccessFactory implements Factory2<AccountAccess> {
  private final DIModule module;

  private final Provider<Context> appContextProvider;

  private DIModule_ProvideAccountAccessFactory(DIModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AccountAccess get() {
    return provideAccountAccess(module, appContextProvider.get());
  }

  public static DIModule_ProvideAccountAccessFactory create(DIModule module,
      Provider<Context> appContextProvider) {
    return new DIModule_ProvideAccountAccessFactory(module, appContextProvider);
  }

  public static AccountAccess provideAccountAccess(DIModule instance, Context appContext) {
    return Preconditions3.checkNotNull(
        instance.provideAccountAccess(appContext));
  }
}
