/*
 * Supplies a NetworkStumper from DIModule.provideNetworkStumper, which needs no inputs. get() and
 * the static provideNetworkStumper both return the module's value after
 * Preconditions3.checkNotNull, and nothing is kept between calls.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.logging.NetworkStumper;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideNetworkStumperFactory implements Factory2<NetworkStumper> {
  private final DIModule module;

  private DIModule_ProvideNetworkStumperFactory(DIModule module) {
    this.module = module;
  }

  @Override
  public NetworkStumper get() {
    return provideNetworkStumper(module);
  }

  public static DIModule_ProvideNetworkStumperFactory create(DIModule module) {
    return new DIModule_ProvideNetworkStumperFactory(module);
  }

  public static NetworkStumper provideNetworkStumper(DIModule instance) {
    return Preconditions3.checkNotNull(
        instance.provideNetworkStumper());
  }
}
