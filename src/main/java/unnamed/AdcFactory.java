/*
 * Provider factory whose get asks the stored module spec for the ad lifecycle listener on each
 * call, with Preconditions3 rejecting a null result.
 */
package unnamed;

public final class AdcFactory implements Factory2 {
  public final ModuleSpec source;

  public AdcFactory(ModuleSpec moduleSpec) {
    source = moduleSpec;
  }

  public static AdcFactory create(ModuleSpec moduleSpec) {
    return new AdcFactory(moduleSpec);
  }

  public static AdLifecycleListener provideAdc(ModuleSpec moduleSpec) {
    return Preconditions3.checkNotNull(moduleSpec.provideAdLifecycleListener());
  }

  @Override
  public AdLifecycleListener get() {
    return provideAdc(source);
  }
}
