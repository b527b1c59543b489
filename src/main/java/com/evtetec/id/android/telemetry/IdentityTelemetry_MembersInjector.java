/*
 * Fills an IdentityTelemetry with seven collaborators, from local storage and the
 * registered-device holder to the Android Context and an EventQueue. Each one is pulled from its
 * Dagger provider and written straight into the matching field. The constructor and create only
 * record the providers, and values are fetched from them only inside injectMembers, with one get
 * per field per call. Each static inject method can also be called alone to set a single field.
 */
package com.evtetec.id.android.telemetry;

import android.content.Context;

import com.evtetec.id.android.core.configuration.IdentityConfig;
import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.scalp.SiteConfigHolder;
import com.evtetec.id.android.core.swid.SWID;
import com.evtetec.id.android.storage.LocalStorage;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IdentityTelemetry_MembersInjector implements MembersInjector<IdentityTelemetry> {
  private final Provider<LocalStorage> unsecureStorageProvider;

  private final Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider;

  private final Provider<SWID> swidProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<IdentityConfig> identityConfigProvider;

  private final Provider<SiteConfigHolder> siteConfigHolderProvider;

  private IdentityTelemetry_MembersInjector(Provider<LocalStorage> unsecureStorageProvider,
      Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider,
      Provider<SWID> swidProvider,
      Provider<Context> contextProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<IdentityConfig> identityConfigProvider,
      Provider<SiteConfigHolder> siteConfigHolderProvider) {
    this.unsecureStorageProvider = unsecureStorageProvider;
    this.registeredDeviceHolderProvider = registeredDeviceHolderProvider;
    this.swidProvider = swidProvider;
    this.contextProvider = contextProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.identityConfigProvider = identityConfigProvider;
    this.siteConfigHolderProvider = siteConfigHolderProvider;
  }

  /**
   * All seven parameter types differ, so passing the providers in the wrong order does not
   * type-check.
   */
  public static MembersInjector<IdentityTelemetry> create(
      Provider<LocalStorage> unsecureStorageProvider,
      Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider,
      Provider<SWID> swidProvider,
      Provider<Context> contextProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<IdentityConfig> identityConfigProvider,
      Provider<SiteConfigHolder> siteConfigHolderProvider) {
    return new IdentityTelemetry_MembersInjector(unsecureStorageProvider, registeredDeviceHolderProvider, swidProvider, contextProvider, eventQueueProvider, identityConfigProvider, siteConfigHolderProvider);
  }

  /**
   * Resolves and assigns the seven fields in a fixed order. If a provider's get throws, the fields
   * set before it stay set and the ones after it are left untouched, so the instance is only
   * partly injected. A null from a provider is stored as is, since no step checks it.
   */
  @Override
  public void injectMembers(IdentityTelemetry instance) {
    injectUnsecureStorage(instance, unsecureStorageProvider.get());
    injectRegisteredDeviceHolder(instance, registeredDeviceHolderProvider.get());
    injectSwid(instance, swidProvider.get());
    // The Context comes through a provider like every other dependency, so which Context object is
    // injected is decided by the binding behind contextProvider, not here.
    injectContext(instance, contextProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectIdentityConfig(instance, identityConfigProvider.get());
    injectSiteConfigHolder(instance, siteConfigHolderProvider.get());
  }

  /**
   * Writes the field directly, so IdentityTelemetry.unsecureStorage must be visible from this
   * package. A null instance fails here with a NullPointerException.
   */
  public static void injectUnsecureStorage(IdentityTelemetry instance, LocalStorage unsecureStorage) {
    instance.unsecureStorage = unsecureStorage;
  }

  public static void injectRegisteredDeviceHolder(IdentityTelemetry instance,
      RegisteredDeviceHolder registeredDeviceHolder) {
    instance.registeredDeviceHolder = registeredDeviceHolder;
  }

  public static void injectSwid(IdentityTelemetry instance, SWID swid) {
    instance.swid = swid;
  }

  public static void injectContext(IdentityTelemetry instance, Context context) {
    instance.context = context;
  }

  public static void injectEventQueue(IdentityTelemetry instance, EventQueue eventQueue) {
    instance.eventQueue = eventQueue;
  }

  public static void injectIdentityConfig(IdentityTelemetry instance, IdentityConfig identityConfig) {
    instance.identityConfig = identityConfig;
  }

  public static void injectSiteConfigHolder(IdentityTelemetry instance,
      SiteConfigHolder siteConfigHolder) {
    instance.siteConfigHolder = siteConfigHolder;
  }
}
