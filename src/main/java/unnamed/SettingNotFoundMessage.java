/*
 * Zero-argument function that, each time it is invoked, builds the log text for a setting that
 * cannot be found, including its name.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SettingNotFoundMessage extends Lambda implements Function0 {
   public final String setting;

   public SettingNotFoundMessage(String setting) {
      super(0);
      this.setting = setting;
   }

   @Override
   public final String invoke() {
      return "Setting cannot be found " + this.setting;
   }
}
