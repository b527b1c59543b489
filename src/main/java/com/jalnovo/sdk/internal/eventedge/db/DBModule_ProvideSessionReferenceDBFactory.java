/*
 * Supplies the EventEdgeDatabase by resolving an Android Context provider and passing the Context
 * to DBModule.provideSessionReferenceDB. The two DAO factories in this package take their database
 * through a provider of this same type.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import android.content.Context;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DBModule_ProvideSessionReferenceDBFactory implements Factory2 {
  private final Provider<Context> contextProvider;

  public DBModule_ProvideSessionReferenceDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventEdgeDatabase get() {
    return provideSessionReferenceDB(contextProvider.get());
  }

  public static DBModule_ProvideSessionReferenceDBFactory create(
      Provider<Context> contextProvider) {
    return new DBModule_ProvideSessionReferenceDBFactory(contextProvider);
  }

  public static EventEdgeDatabase provideSessionReferenceDB(Context context) {
    return DBModule.provideSessionReferenceDB(context);
  }
}
