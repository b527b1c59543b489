package com.evtetec.id.android.dependencyinjection;

import unnamed.Factory2;
import com.google.gson.Gson;
import unnamed.Preconditions3;

/**
 * Supplies Gson with no inputs. This factory keeps no copy, so every get() calls
 * DIModule.provideGson again.
 */
public final class DIModule_ProvideGsonFactory implements Factory2<Gson> {
  private final DIModule module;

  private DIModule_ProvideGsonFactory(DIModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static DIModule_ProvideGsonFactory create(DIModule module) {
    return new DIModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(DIModule instance) {
    return Preconditions3.checkNotNull(
        instance.provideGson());
  }
}
