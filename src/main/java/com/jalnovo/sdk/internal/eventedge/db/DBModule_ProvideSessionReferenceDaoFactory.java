/*
 * Supplies a SessionReferenceDao by resolving the EventEdgeDatabase provider and handing the
 * database to DBModule.provideSessionReferenceDao. SessionReferenceTable_Factory accepts a
 * provider of this same DAO type as its first argument. create() wraps a database provider in a
 * new factory.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DBModule_ProvideSessionReferenceDaoFactory implements Factory2 {
  private final Provider<EventEdgeDatabase> databaseProvider;

  public DBModule_ProvideSessionReferenceDaoFactory(Provider<EventEdgeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SessionReferenceDao get() {
    return provideSessionReferenceDao(databaseProvider.get());
  }

  public static DBModule_ProvideSessionReferenceDaoFactory create(
      Provider<EventEdgeDatabase> databaseProvider) {
    return new DBModule_ProvideSessionReferenceDaoFactory(databaseProvider);
  }

  public static SessionReferenceDao provideSessionReferenceDao(EventEdgeDatabase database) {
    return DBModule.provideSessionReferenceDao(database);
  }
}
