/*
 * A generated-style message holding a deadline and two backoff values. Its dispatch method answers
 * framework requests by MessageMethod ordinal: an initialization byte, message info, a new
 * instance, a builder, the shared default instance, or a lazily created parser. The class's static
 * block registers DEFAULT_INSTANCE when the class loads.
 */
package unnamed;

public final class ConfigProto2 extends GeneratedMessage3 implements LiteMessage {
   private static volatile MessageParser PARSER;
   private static final ConfigProto2 DEFAULT_INSTANCE = new ConfigProto2();
   private int bitField0;
   /**
    * Field defaults are a deadline of -1 ms and 1000 ms for both backoff values.
    */
   private long deadlineMs = -1L;
   private int initialBackoffMs = 1000;
   private int maxBackoffMs = 1000;

   static {
      GeneratedMessage3.registerDefaultInstance(ConfigProto2.class, DEFAULT_INSTANCE);
   }

   public static ConfigProto2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatch(MessageMethod methodToInvoke, Object arg0, Object arg1) {
      MessageMethod initializedCheck = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      switch (methodToInvoke.ordinal()) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         ValueVerifier verifier = ProtoDefaults.VERIFIER;
         Object[] objects = {"", "", "", verifier, "", verifier};
         return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
         return new ConfigProto2();
      case 4:
         return new ConfigProto2Builder(null);
      case 5:
         return DEFAULT_INSTANCE;
      case 6: {
         // This is double-checked locking. PARSER is volatile, so a thread that reads it non-null
         // sees a complete parser. The re-read inside the lock stops two threads from each
         // creating one.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized (ConfigProto2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      default:
         // Any ordinal outside 0 to 6 goes to ProtoErrors.unsupportedMethod.
         ProtoErrors.unsupportedMethod();
         return null;
      }
   }
}
