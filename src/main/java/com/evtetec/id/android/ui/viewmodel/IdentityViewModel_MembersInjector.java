/*
 * Fills an IdentityViewModel's Stumper, Telemetry, registered-device holder and local storage from
 * four Dagger providers. create captures the providers, and injectMembers asks each one for a
 * value in that order. Each value goes to a static setter that assigns the view model's field
 * directly, and those setters can also be called one at a time.
 */
package com.evtetec.id.android.ui.viewmodel;

import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;
import com.evtetec.id.android.core.logging.Stumper;
import com.evtetec.id.android.storage.LocalStorage;
import com.evtetec.id.android.telemetry.Telemetry;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IdentityViewModel_MembersInjector implements MembersInjector<IdentityViewModel> {
  private final Provider<Stumper> stumperProvider;

  private final Provider<Telemetry> telemetryProvider;

  /**
   * Holds RegisteredDeviceHolder values although named registeredDeviceProvider, and
   * injectRegisteredDevice writes them to the registeredDevice field.
   */
  private final Provider<RegisteredDeviceHolder> registeredDeviceProvider;

  private final Provider<LocalStorage> unsecureStorageProvider;

  private IdentityViewModel_MembersInjector(Provider<Stumper> stumperProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<RegisteredDeviceHolder> registeredDeviceProvider,
      Provider<LocalStorage> unsecureStorageProvider) {
    this.stumperProvider = stumperProvider;
    this.telemetryProvider = telemetryProvider;
    this.registeredDeviceProvider = registeredDeviceProvider;
    this.unsecureStorageProvider = unsecureStorageProvider;
  }

  public static MembersInjector<IdentityViewModel> create(Provider<Stumper> stumperProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<RegisteredDeviceHolder> registeredDeviceProvider,
      Provider<LocalStorage> unsecureStorageProvider) {
    return new IdentityViewModel_MembersInjector(stumperProvider, telemetryProvider, registeredDeviceProvider, unsecureStorageProvider);
  }

  /**
   * Providers are read on every call and not cached here. A throwing get leaves the earlier fields
   * set and the later ones as they were, and null results are stored unchecked.
   */
  @Override
  public void injectMembers(IdentityViewModel instance) {
    injectStumper(instance, stumperProvider.get());
    injectTelemetry(instance, telemetryProvider.get());
    injectRegisteredDevice(instance, registeredDeviceProvider.get());
    injectUnsecureStorage(instance, unsecureStorageProvider.get());
  }

  public static void injectStumper(IdentityViewModel instance, Stumper stumper) {
    instance.stumper = stumper;
  }

  public static void injectTelemetry(IdentityViewModel instance, Telemetry telemetry) {
    instance.telemetry = telemetry;
  }

  public static void injectRegisteredDevice(IdentityViewModel instance,
      RegisteredDeviceHolder registeredDevice) {
    instance.registeredDevice = registeredDevice;
  }

  /**
   * Requires unsecureStorage on IdentityViewModel to be reachable from this package. A null
   * instance throws NullPointerException.
   */
  public static void injectUnsecureStorage(IdentityViewModel instance,
      LocalStorage unsecureStorage) {
    instance.unsecureStorage = unsecureStorage;
  }
}
