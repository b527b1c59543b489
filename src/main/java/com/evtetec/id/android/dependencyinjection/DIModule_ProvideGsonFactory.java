package com.evtetec.id.android.dependencyinjection;

import unnamed.Factory2;
import unnamed.GsonContext;
import unnamed.Preconditions3;

/**
 * Supplies GsonContext with no inputs. This factory keeps no copy, so every get() calls
 * DIModule.provideGson again.
 */
public final class DIModule_ProvideGsonFactory implements Factory2<GsonContext> {
  private final DIModule module;

  private DIModule_ProvideGsonFactory(DIModule module) {
    this.module = module;
  }

  @Override
  public GsonContext get() {
    return provideGson(module);
  }

  public static DIModule_ProvideGsonFactory create(DIModule module) {
    return new DIModule_ProvideGsonFactory(module);
  }

  public static GsonContext provideGson(DIModule instance) {
    return (GsonContext) Preconditions3.checkNotNull(
        instance.provideGson());
  }
}
