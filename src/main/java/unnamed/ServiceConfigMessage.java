/*
 * Generated-message style type with count, limit and settings fields. A single default instance is
 * created and registered at class load. Builders, parsing and the parser all start from that
 * instance. dynamicMethod dispatches on the ordinal of the requested MessageMethod, and the static
 * setters write fields directly.
 */
package unnamed;

public final class ServiceConfigMessage extends GeneratedMessage3 implements MessageLite {
   private static final ServiceConfigMessage DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   /**
    * Bit value 1 records that settings has been set.
    */
   private int bitField0;
   private int count;
   private int limit;
   private Settings settings;

   static {
      ServiceConfigMessage instance = new ServiceConfigMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage3.registerDefaultInstance(ServiceConfigMessage.class, instance);
   }

   public static ServiceConfigBuilder newBuilder() {
      return (ServiceConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ServiceConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the same shared instance as getDefaultInstance.
    */
   public static ServiceConfigMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ServiceConfigMessage parseFrom(ByteString3 data, ExtensionRegistry extensionRegistry) throws ErrorStatus {
      return (ServiceConfigMessage)GeneratedMessage3.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   /**
    * Rejects null settings via getClass() and sets presence bit 1. setCount below stores its value
    * without touching bitField0.
    */
   public static void setSettings(ServiceConfigMessage message, Settings settings) {
      settings.getClass();
      message.settings = settings;
      message.bitField0 |= 1;
   }

   public static void setCount(ServiceConfigMessage message, int count) {
      message.count = count;
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object arg1, Object arg2) {
      // Ordinals map as follows: 0 returns byte 1; 1 returns null; 2 builds the message-info
      // table; 3 returns a new empty message; 4 a new builder; 5 the default instance; 6 the
      // shared parser. Any other ordinal calls Logger10.unsupported and returns null.
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2: {
            Object[] objects = new Object[]{"", "", "", ""};
            return GeneratedMessage3.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 3:
            return new ServiceConfigMessage();
         case 4:
            return new ServiceConfigBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            // Double-checked lazy creation. PARSER is volatile, so a parser stored inside the lock
            // is visible to other threads. Re-reading it inside the lock keeps a second parser
            // from replacing the first.
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ServiceConfigMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            Logger10.unsupported();
            return null;
      }
   }

   public final int getCount() {
      return count;
   }

   public final int getLimit() {
      return limit;
   }

   /**
    * An unset settings field reads as Settings.getDefaultInstance() instead of null.
    */
   public final Settings getSettingsOrDefault() {
      Settings settings = this.settings;
      return settings == null ? Settings.getDefaultInstance() : settings;
   }
}
