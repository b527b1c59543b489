/*
 * Message type with a single shared default instance. DEFAULT_INSTANCE is registered with
 * GeneratedMessage3 when the class loads, and dynamicMethod answers the base class's requests by
 * the ordinal of the MessageMethod passed in.
 */
package unnamed;

public final class ProtoLiteMessage extends GeneratedMessage3 implements MessageContract {
   /**
    * Static initializers run in textual order, so this instance exists before the static block
    * registers it.
    */
   private static final ProtoLiteMessage DEFAULT_INSTANCE = new ProtoLiteMessage();

   private int bitField0;
   private int value;
   private static volatile MessageParser defaultParser;

   @Override
   public final Object dynamicMethod(MessageMethod method, Object another, Object other) {
      MessageMethod memoizedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      // Dispatch goes by ordinal, so the order of MessageMethod constants decides which case runs.
      // Ordinal 0 reports initialized as byte 1; ordinals 3 to 5 return a new message, a new
      // builder and the shared default instance.
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", FieldVerifier.INSTANCE};
            return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoLiteMessage();
         case 4:
            return new ProtoLiteMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The parser is created lazily with double-checked locking. defaultParser is volatile,
            // so the read outside the lock sees a fully built parser, and the second check inside
            // the lock keeps two threads from each creating one.
            MessageParser parser = defaultParser;
            if (parser == null) {
               synchronized (ProtoLiteMessage.class) {
                  parser = defaultParser;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     defaultParser = parser;
                  }
               }
            }

            return parser;
         default:
            // Any other ordinal goes to throwUnsupported; the null return runs only if that call
            // returns normally.
            MessageErrors.throwUnsupported();
            return null;
      }
   }

   public static ProtoLiteMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      GeneratedMessage3.registerDefaultInstance(ProtoLiteMessage.class, DEFAULT_INSTANCE);
   }
}
