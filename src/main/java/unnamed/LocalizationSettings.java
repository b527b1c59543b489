/*
 * Generated-message class holding one int value, with a single DEFAULT_INSTANCE registered with
 * GeneratedMessage3 when the class loads. dynamicMethod answers per-type requests chosen by the
 * ordinal of method. Its answers are an initialized flag, message info, new instances, builders,
 * the default instance and a lazily created shared parser.
 */
package unnamed;

public final class LocalizationSettings extends GeneratedMessage3 implements MessageView {
   private static volatile MessageParser PARSER;
   private static final LocalizationSettings DEFAULT_INSTANCE = new LocalizationSettings();
   private int value;

   static {
      GeneratedMessage3.registerDefaultInstance(LocalizationSettings.class, DEFAULT_INSTANCE);
   }

   public static LocalizationSettingsBuilder newBuilder() {
      return (LocalizationSettingsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static LocalizationSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static LocalizationSettings defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Writes the field directly on the given instance; used on DEFAULT_INSTANCE, it would change
    * the value that every caller of getDefaultInstance sees.
    */
   public static void setValue(LocalizationSettings settings, int value) {
      settings.value = value;
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object data, Object type) {
      MessageMethod initializedCheck = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      switch (method.ordinal()) {
         case 0:
            // Returns byte 1 for every instance, and nothing else is checked.
            return (byte) 1;
         case 1:
            return null;
         case 2:
            {
               Object[] objects = new Object[]{""};
               return GeneratedMessage3.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
         case 3:
            return new LocalizationSettings();
         case 4:
            return new LocalizationSettingsBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            {
               // Double-checked locking: the volatile PARSER is read once without a lock, then
               // read again under the class lock, so racing threads create only one
               // DefaultInstanceParser.
               MessageParser parser = PARSER;
               if (parser == null) {
                  MessageParser created;
                  synchronized(LocalizationSettings.class) {
                     created = PARSER;
                     if (created == null) {
                        created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = created;
                     }
                  }
                  return created;
               }

               return parser;
            }
         default:
            Unreachable.fail();
            return null;
      }
   }

   public final int getValue() {
      return this.value;
   }
}
