/*
 * Fills the unsecureStorage field of an already built SWIDController. injectMembers pulls one
 * LocalStorage from the stored provider and hands it to the static injectUnsecureStorage, which
 * other code can also call directly with a ready instance and storage.
 */
package com.evtetec.id.android.core.swid;

import com.evtetec.id.android.storage.LocalStorage;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SWIDController_MembersInjector implements MembersInjector<SWIDController> {
  private final Provider<LocalStorage> unsecureStorageProvider;

  private SWIDController_MembersInjector(Provider<LocalStorage> unsecureStorageProvider) {
    this.unsecureStorageProvider = unsecureStorageProvider;
  }

  public static MembersInjector<SWIDController> create(
      Provider<LocalStorage> unsecureStorageProvider) {
    return new SWIDController_MembersInjector(unsecureStorageProvider);
  }

  @Override
  public void injectMembers(SWIDController instance) {
    injectUnsecureStorage(instance, unsecureStorageProvider.get());
  }

  public static void injectUnsecureStorage(SWIDController instance,
      LocalStorage unsecureStorage) {
    // This writes the field directly, so unsecureStorage must be visible to this package, and any
    // earlier value is replaced.
    instance.unsecureStorage = unsecureStorage;
  }
}
