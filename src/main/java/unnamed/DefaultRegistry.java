package unnamed;

public abstract class DefaultRegistry {
  public static Factory getDefaultRegistry() {
    return RegistryDefaults.FACTORY;
  }
}
