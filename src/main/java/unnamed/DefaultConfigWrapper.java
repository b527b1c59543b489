/*
 * Ignores the given ConfigSource and passes DefaultConfigs.createDefault() to the superclass.
 */
package unnamed;

public final class DefaultConfigWrapper extends BaseBuilder2 implements gjx {
   public DefaultConfigWrapper(ConfigSource source) {
      super(DefaultConfigs.createDefault());
   }
}
