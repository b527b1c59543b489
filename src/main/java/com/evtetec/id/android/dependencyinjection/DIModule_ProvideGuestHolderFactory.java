/*
 * Supplies the GuestHolder from DIModule.provideGuestHolder, which takes no inputs. get() and the
 * static provideGuestHolder both route the module's value through Preconditions3.checkNotNull. No
 * instance is held here, so sharing a single GuestHolder depends on the module or on whatever
 * wraps this factory.
 */
package com.evtetec.id.android.dependencyinjection;

import com.evtetec.id.android.core.guest.GuestHolder;

import unnamed.Factory2;
import unnamed.Preconditions3;

public final class DIModule_ProvideGuestHolderFactory implements Factory2<GuestHolder> {
  private final DIModule module;

  private DIModule_ProvideGuestHolderFactory(DIModule module) {
    this.module = module;
  }

  @Override
  public GuestHolder get() {
    return provideGuestHolder(module);
  }

  public static DIModule_ProvideGuestHolderFactory create(DIModule module) {
    return new DIModule_ProvideGuestHolderFactory(module);
  }

  public static GuestHolder provideGuestHolder(DIModule instance) {
    return Preconditions3.checkNotNull(
        instance.provideGuestHolder());
  }
}
