/*
 * A generated-style message with width, height, two boolean flags and a min/max count. Its
 * dispatch method maps integer method codes to framework answers, and the class's static block
 * registers DEFAULT_INSTANCE when the class loads.
 */
package unnamed;

public final class SettingsMessage7 extends GeneratedMessage2 implements DynamicMessage2 {
   private static final SettingsMessage7 DEFAULT_INSTANCE = new SettingsMessage7();
   private int bitField0;
   private int width;
   private int height;
   private boolean dualDigit;
   private boolean enableRollingNumber;
   private int minCount;
   private int maxCount;

   static {
      GeneratedMessage2.registerDefaultInstance(SettingsMessage7.class, DEFAULT_INSTANCE);
   }

   public static SettingsMessage7 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
      // The code is shifted down by one before the checks. Code 1 returns byte 1. Code 3 returns
      // the message info, 4 a new message, 5 a builder and 6 the default instance. Code 2 and any
      // other code fall through to the throw.
      int index = methodToInvoke - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new SettingsMessage7Builder(null);
            }
            return new SettingsMessage7();
         }
         // The two enum verifiers sit at positions 3 and 7 of the info array.
         Object[] objects = {"", "", "", PrimaryEnumVerifier.verifier(), "", "", "", SecondaryEnumVerifier.verifier(), ""};
         return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      return (byte) 1;
   }
}
