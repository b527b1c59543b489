/*
 * Supplies a RegisteredDeviceHolder from DIModule.provideRegisteredDeviceHolder, which takes no
 * inputs. get() and the static provideRegisteredDeviceHolder both return the module's value after
 * Preconditions3.checkNotNull. This factory holds no instance, so whether callers share one holder
 * depends on the module or on whatever wraps this factory.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.deviceregistration.RegisteredDeviceHolder;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideRegisteredDeviceHolderFactory implements Factory2<RegisteredDeviceHolder> {
  private final DIModule module;

  private DIModule_ProvideRegisteredDeviceHolderFactory(DIModule module) {
    this.module = module;
  }

  @Override
  public RegisteredDeviceHolder get() {
    return provideRegisteredDeviceHolder(module);
  }

  public static DIModule_ProvideRegisteredDeviceHolderFactory create(DIModule module) {
    return new DIModule_ProvideRegisteredDeviceHolderFactory(module);
  }

  public static RegisteredDeviceHolder provideRegisteredDeviceHolder(DIModule instance) {
    return Preconditions3.checkNotNull(
        instance.provideRegisteredDeviceHolder());
  }
}
