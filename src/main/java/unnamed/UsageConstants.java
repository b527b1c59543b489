/*
 * Five FeatureFlag constants, each built with a name and 1L, plus allFlags listing them in
 * declaration order.
 */
package unnamed;

public abstract class UsageConstants {
   public static final FeatureFlag usageAndDiagnosticsListener = new FeatureFlag("usage_and_diagnostics_listener", 1L);
   public static final FeatureFlag usageAndDiagnosticsConsents = new FeatureFlag("usage_and_diagnostics_consents", 1L);
   public static final FeatureFlag usageAndDiagnosticsCheckConsents = new FeatureFlag("usage_and_diagnostics_check_consents", 1L);
   public static final FeatureFlag usageAndDiagnosticsSettingsAccess = new FeatureFlag("usage_and_diagnostics_settings_access", 1L);
   public static final FeatureFlag elCapitan = new FeatureFlag("el_capitan", 1L);
   /**
    * allFlags must stay below the flags: static fields initialize in textual order, so moving it
    * above them would fill the array with nulls.
    */
   public static final FeatureFlag[] allFlags = {
      usageAndDiagnosticsListener,
      usageAndDiagnosticsConsents,
      usageAndDiagnosticsCheckConsents,
      usageAndDiagnosticsSettingsAccess,
      elCapitan
   };
}
