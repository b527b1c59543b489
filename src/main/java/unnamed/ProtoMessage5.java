/*
 * Message type with an int version and an optional LocalizationSettings config, built on
 * GeneratedMessage3. A shared default instance is registered when the class loads, and
 * dynamicMethod answers the base class's requests for new instances, builders, metadata and a
 * parser. The static setters write fields directly, and setConfig also records presence in
 * bitField.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessage3 implements MessageOrBuilder {
   private static volatile MessageParser PARSER;
   private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
   /**
    * Bit 0 is set once a config is stored; version has no presence bit.
    */
   private int bitField;
   private int version;
   private LocalizationSettings config;

   static {
      GeneratedMessage3.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE);
   }

   public static EventBuilder2 newBuilder() {
      return (EventBuilder2) DEFAULT_INSTANCE.newBuilderInstance();
   }

   public static ProtoMessage5 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProtoMessage5 parseFrom(MessageBytes bytes, ParseRegistry registry) throws MessageParseException {
      return (ProtoMessage5) GeneratedMessage3.parseMessage(DEFAULT_INSTANCE, bytes, registry);
   }

   public static void setVersion(ProtoMessage5 message, int version) {
      message.version = version;
   }

   public static void setConfig(ProtoMessage5 message, LocalizationSettings config) {
      config.getClass();
      message.config = config;
      // Marks config as present. A null config is rejected by getClass before anything changes.
      message.bitField |= 1;
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
      MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      // The method's ordinal picks the answer: an initialized byte of 1, null, the message
      // metadata, a new message, a new builder, the default instance, or the shared parser.
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] objects = {"", "", ""};
            return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 3:
            return new ProtoMessage5();
         case 4:
            return new EventBuilder2(null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            // Double-checked locking on the volatile PARSER creates the parser at most once; later
            // calls return it without taking the lock.
            MessageParser parser = ProtoMessage5.PARSER;
            if (parser == null) {
               MessageParser created;
               synchronized (ProtoMessage5.class) {
                  created = ProtoMessage5.PARSER;
                  if (created == null) {
                     created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     ProtoMessage5.PARSER = created;
                  }
               }
               return created;
            }
            return parser;
         }
         default:
            Logger10.unreachable();
            return null;
      }
   }

   public final int getVersion() {
      return this.version;
   }

   public final LocalizationSettings getConfig() {
      LocalizationSettings config = this.config;
      // An unset config reads as the LocalizationSettings default instance instead of null.
      return config == null ? LocalizationSettings.getDefaultInstance() : config;
   }
}
