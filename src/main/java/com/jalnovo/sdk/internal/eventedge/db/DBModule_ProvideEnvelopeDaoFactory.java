/*
 * Supplies an EnvelopeDao by resolving the EventEdgeDatabase provider in get() and passing the
 * database to DBModule.provideEnvelopeDao through the static provideEnvelopeDao method. create()
 * wraps a database provider in a new factory, and the static method can be called directly with an
 * existing database.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import javax.inject.Provider;

import unnamed.Factory2;

public final class DBModule_ProvideEnvelopeDaoFactory implements Factory2 {
  private final Provider<EventEdgeDatabase> databaseProvider;

  public DBModule_ProvideEnvelopeDaoFactory(Provider<EventEdgeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnvelopeDao get() {
    return provideEnvelopeDao(databaseProvider.get());
  }

  public static DBModule_ProvideEnvelopeDaoFactory create(
      Provider<EventEdgeDatabase> databaseProvider) {
    return new DBModule_ProvideEnvelopeDaoFactory(databaseProvider);
  }

  public static EnvelopeDao provideEnvelopeDao(EventEdgeDatabase database) {
    return DBModule.provideEnvelopeDao(database);
  }
}
