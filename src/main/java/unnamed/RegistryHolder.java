/*
 * Static access to RegistryDefaults.DEFAULT; the class keeps no state.
 */
package unnamed;

public abstract class RegistryHolder {
   public static Registry getRegistry() {
      Registry registry = RegistryDefaults.DEFAULT;
      return registry;
   }
}
