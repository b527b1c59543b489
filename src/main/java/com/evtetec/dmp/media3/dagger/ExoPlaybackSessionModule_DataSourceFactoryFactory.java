/*
 * Supplies the Media3 DataSource.Factory that ExoPlaybackSessionModule returns, which creates
 * DataSource instances for its consumers.
 */
package com.evtetec.dmp.media3.dagger;

import androidx.media3.datasource.DataSource;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class ExoPlaybackSessionModule_DataSourceFactoryFactory implements Factory2<DataSource.Factory> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_DataSourceFactoryFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public DataSource.Factory get() {
    // Returns the factory object itself, so no DataSource is created or opened here.
    return dataSourceFactory(module);
  }

  public static ExoPlaybackSessionModule_DataSourceFactoryFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_DataSourceFactoryFactory(module);
  }

  public static DataSource.Factory dataSourceFactory(ExoPlaybackSessionModule instance) {
    // The factory object is checked through Preconditions3.checkNotNullFromProvides before it is
    // returned.
    return Preconditions3.checkNotNullFromProvides(instance.dataSourceFactory());
  }
}
