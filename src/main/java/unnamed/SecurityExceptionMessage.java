/*
 * Zero-argument function that, when invoked, builds the log text for a security failure while
 * reading the named setting.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecurityExceptionMessage extends Lambda implements Function0 {
   public final String setting;

   public SecurityExceptionMessage(String setting) {
      super(0);
      this.setting = setting;
   }

   @Override
   public final String invoke() {
      return "Security exception accessing " + this.setting;
   }
}
