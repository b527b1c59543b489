/*
 * A Factory2 whose get asks the module for a set on every call, through the static provideSet, and
 * checks that one was provided.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements Factory2 {
  public final SetModule module;

  public SetFactory(SetModule module) {
    this.module = module;
  }

  public static SetFactory create(SetModule module) {
    return new SetFactory(module);
  }

  public static Set provideSet(SetModule module) {
    return Preconditions3.checkProvided(module.provideSet());
  }

  @Override
  public Set get() {
    return provideSet(module);
  }
}
