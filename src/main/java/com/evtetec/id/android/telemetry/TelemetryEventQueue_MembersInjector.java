/*
 * Supplies a TelemetryEventQueue with its Sender, its TelemetryDatabase, site configuration, the
 * Stumper, local storage and the registered-device holder. Six Dagger providers are held from
 * create onward, and each is asked for a value once per injectMembers call. That value is written
 * straight into the queue's field through a static setter. The setters take the target and the
 * value explicitly, so one field can be set without the others.
 */
package com.evtetec.id.android.telemetry;

import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.core.scalp.SiteConfigHolder;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.persistence.TelemetryDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TelemetryEventQueue_MembersInjector implements MembersInjector<TelemetryEventQueue> {
  private final Provider<Sender> senderProvider;

  private final Provider<TelemetryDatabase> eventDatabaseProvider;

  private final Provider<SiteConfigHolder> siteConfigHolderProvider;

  private final Provider<Stumper> stumperProvider;

  private final Provider<LocalStorage> unsecureStorageProvider;

  private final Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider;

  /**
   * The constructor is private, so create is the only way to build this injector.
   */
  private TelemetryEventQueue_MembersInjector(Provider<Sender> senderProvider,
      Provider<TelemetryDatabase> eventDatabaseProvider,
      Provider<SiteConfigHolder> siteConfigHolderProvider,
      Provider<Stumper> stumperProvider,
      Provider<LocalStorage> unsecureStorageProvider,
      Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider) {
    this.senderProvider = senderProvider;
    this.eventDatabaseProvider = eventDatabaseProvider;
    this.siteConfigHolderProvider = siteConfigHolderProvider;
    this.stumperProvider = stumperProvider;
    this.unsecureStorageProvider = unsecureStorageProvider;
    this.registeredDeviceHolderProvider = registeredDeviceHolderProvider;
  }

  /**
   * Stores the providers without calling any of them, so the objects behind them are first
   * requested when injectMembers runs.
   */
  public static MembersInjector<TelemetryEventQueue> create(Provider<Sender> senderProvider,
      Provider<TelemetryDatabase> eventDatabaseProvider,
      Provider<SiteConfigHolder> siteConfigHolderProvider,
      Provider<Stumper> stumperProvider,
      Provider<LocalStorage> unsecureStorageProvider,
      Provider<RegisteredDeviceHolder> registeredDeviceHolderProvider) {
    return new TelemetryEventQueue_MembersInjector(senderProvider, eventDatabaseProvider, siteConfigHolderProvider, stumperProvider, unsecureStorageProvider, registeredDeviceHolderProvider);
  }

  /**
   * Assigns the sender, database, site config, Stumper, storage and device holder, in that order.
   * A get that throws stops the sequence and leaves the later fields unset, and a null result is
   * stored without a check.
   */
  @Override
  public void injectMembers(TelemetryEventQueue instance) {
    injectSender(instance, senderProvider.get());
    injectEventDatabase(instance, eventDatabaseProvider.get());
    injectSiteConfigHolder(instance, siteConfigHolderProvider.get());
    injectStumper(instance, stumperProvider.get());
    injectUnsecureStorage(instance, unsecureStorageProvider.get());
    injectRegisteredDeviceHolder(instance, registeredDeviceHolderProvider.get());
  }

  /**
   * Plain field write with no null check on either argument. A null instance throws
   * NullPointerException, and a null sender is simply stored.
   */
  public static void injectSender(TelemetryEventQueue instance, Sender sender) {
    instance.sender = sender;
  }

  public static void injectEventDatabase(TelemetryEventQueue instance,
      TelemetryDatabase eventDatabase) {
    instance.eventDatabase = eventDatabase;
  }

  public static void injectSiteConfigHolder(TelemetryEventQueue instance,
      SiteConfigHolder siteConfigHolder) {
    instance.siteConfigHolder = siteConfigHolder;
  }

  public static void injectStumper(TelemetryEventQueue instance, Stumper stumper) {
    instance.stumper = stumper;
  }

  public static void injectUnsecureStorage(TelemetryEventQueue instance,
      LocalStorage unsecureStorage) {
    instance.unsecureStorage = unsecureStorage;
  }

  public static void injectRegisteredDeviceHolder(TelemetryEventQueue instance,
      RegisteredDeviceHolder registeredDeviceHolder) {
    instance.registeredDeviceHolder = registeredDeviceHolder;
  }
}
