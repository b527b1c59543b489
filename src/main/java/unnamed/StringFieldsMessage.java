/*
 * Generated-style message with six string fields, all starting empty, and one shared default
 * instance that is registered with GeneratedMessage3 when the class loads. dynamicMethod chooses
 * its behaviour by the ordinal of the requested MessageMethod. Ordinal 0 returns 1, ordinal 1
 * returns null, 2 returns message info built from the default instance, 3 a new empty message, 4 a
 * new ServerConfigBuilder, 5 the default instance and 6 the parser. Any other ordinal goes to
 * Logger10.unsupportedOperation.
 */
package unnamed;

public final class StringFieldsMessage extends GeneratedMessage3 implements ProtoMessage {

   private static volatile MessageParser PARSER = null;
   private static final StringFieldsMessage DEFAULT_INSTANCE;

   private int bitField0_ = 0;
   private String field1_ = "";
   private String field2_ = "";
   private String field3_ = "";
   private String field4_ = "";
   private String field5_ = "";
   private String field6_ = "";


   static {
      // Runs during static initialization, so the default instance is registered before any caller
      // can reach DEFAULT_INSTANCE.
      StringFieldsMessage instance = new StringFieldsMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage3.registerDefaultInstance(StringFieldsMessage.class, instance);
   }

   public static StringFieldsMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object arg1, Object arg2) {
      MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      int ordinal = method.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  if (ordinal != 4) {
                     if (ordinal != 5) {
                        if (ordinal != 6) {
                           Logger10.unsupportedOperation();
                           return null;
                        } else {
                           // Double-checked locking: the volatile PARSER is read once, then
                           // checked again inside the class lock. Only one DefaultInstanceParser
                           // is created even when several threads make the first call at the same
                           // time.
                           MessageParser parser = PARSER;
                           if (parser == null) {
                              synchronized(StringFieldsMessage.class) {
                                 parser = PARSER;
                                 if (parser == null) {
                                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                 }
                              }

                              return parser;
                           } else {
                              return parser;
                           }
                        }
                     } else {
                        return DEFAULT_INSTANCE;
                     }
                  } else {
                     return new ServerConfigBuilder(null);
                  }
               } else {
                  return new StringFieldsMessage();
               }
            } else {
               Object[] fields = new Object[]{"", "", "", "", "", "", ""};
               return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
         } else {
            return null;
         }
      } else {
         // Ordinal 0 answers with the byte value 1, boxed.
         return (byte)1;
      }
   }
}
