/*
 * Reads an integer from Android secure settings and returns -1 when the setting is absent or
 * access throws a security exception. Failures are logged for maintainers.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public final class SecureSettingReader {
   public final Integer readSecureSetting(InternalLogger logger, Context context, String setting) {
      Integer fallback = -1;
      Integer result;

      try {
         // Never runs; lets the checked exception below be caught.
         if (false) {
            throw (Settings.SettingNotFoundException)null;
         }

         // This overload with a default returns -1 itself when the setting is missing or not an
         // integer.
         result = Settings.Secure.getInt(context.getContentResolver(), setting, -1);
      } catch (Settings.SettingNotFoundException e) {
         InternalLogger.Logging.log(logger, InternalLogger.Severity.ERROR, Lists.singletonList(InternalLogger.Audience.MAINTAINER), new SettingNotFoundMessage(setting), e, false, null, 48, null);
         result = fallback;
      } catch (SecurityException e) {
         // A SecurityException is logged and mapped to the same -1 fallback.
         InternalLogger.Logging.log(logger, InternalLogger.Severity.ERROR, Lists.singletonList(InternalLogger.Audience.MAINTAINER), new SecurityExceptionMessage(setting), e, false, null, 48, null);
         result = fallback;
      }

      return result;
   }
}
