/*
 * Supplies SdkOfflineMediaItemFactory objects from a MediaApi provider and a media3
 * DataSource.Factory provider; get() resolves both on each call and passes them to newInstance,
 * which calls the constructor.
 */
package com.evtetec.dmp.media3.sdk;

import androidx.media3.datasource.DataSource;

import com.jalnovo.sdk.media.MediaApi;

import javax.inject.Provider;

import unnamed.Factory2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SdkOfflineMediaItemFactory_Factory implements Factory2 {
  private final Provider<MediaApi> mediaApiProvider;

  // Supplies the media3 DataSource.Factory that is passed to the constructor as upstreamFactory.
  private final Provider<DataSource.Factory> upstreamFactoryProvider;

  public SdkOfflineMediaItemFactory_Factory(Provider<MediaApi> mediaApiProvider,
      Provider<DataSource.Factory> upstreamFactoryProvider) {
    this.mediaApiProvider = mediaApiProvider;
    this.upstreamFactoryProvider = upstreamFactoryProvider;
  }

  @Override
  public SdkOfflineMediaItemFactory get() {
    return newInstance(mediaApiProvider.get(), upstreamFactoryProvider.get());
  }

  public static SdkOfflineMediaItemFactory_Factory create(Provider<MediaApi> mediaApiProvider,
      Provider<DataSource.Factory> upstreamFactoryProvider) {
    // This only wraps the providers; neither is resolved until get() is called.
    return new SdkOfflineMediaItemFactory_Factory(mediaApiProvider, upstreamFactoryProvider);
  }

  public static SdkOfflineMediaItemFactory newInstance(MediaApi mediaApi,
      DataSource.Factory upstreamFactory) {
    return new SdkOfflineMediaItemFactory(mediaApi, upstreamFactory);
  }
}
