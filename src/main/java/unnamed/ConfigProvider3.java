/*
 * Factory2 that yields the AppConfig held by a ConfigModule, checked through
 * Preconditions3.checkProvided. get consults the module on every call and keeps no copy.
 */
package unnamed;

public final class ConfigProvider3 implements Factory2 {
   public final ConfigModule source;

   public ConfigProvider3(ConfigModule source) {
      this.source = source;
   }

   public static ConfigProvider3 create(ConfigModule source) {
      return new ConfigProvider3(source);
   }

   public static AppConfig provideConfig(ConfigModule source) {
      return (AppConfig)Preconditions3.checkProvided(source.getConfig());
   }

   @Override
   public AppConfig get() {
      return provideConfig(this.source);
   }
}
