/*
 * Holds a configuration record with a version, an optional LocalizationSettings and a raw byte
 * payload, built on GeneratedMessage3. A single default instance is registered when the class
 * loads. It serves as the prototype for builders, for parsing and for the lazily created parser,
 * while dynamicMethod answers the base class's requests by MessageMethod ordinal. Changes go only
 * through the static setters, which write a given message's fields in place; setConfig also
 * records presence in flags.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage3 implements ConfigMessageOrBuilder {
   /**
    * Created on first request in dynamicMethod; volatile so that a parser published by one thread
    * is fully visible to threads that read it without the lock.
    */
   private static volatile MessageParser parser;
   private static final ConfigMessage defaultInstance = new ConfigMessage();
   /**
    * Presence bits; the lowest bit (value 1) is set once setConfig stores a value.
    */
   private int flags;
   private int version;
   private LocalizationSettings config;
   private ByteString3 payload = ByteString3.EMPTY;

   static {
      GeneratedMessage3.registerDefaultInstance(ConfigMessage.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(MessageMethod method, Object arg0, Object arg1) {
      MessageMethod initializedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      switch (method.ordinal()) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] fieldInfo = {"", "", "", ""};
            return GeneratedMessage3.newMessageInfo(defaultInstance, "", fieldInfo);
         }
         case 3:
            return new ConfigMessage();
         case 4:
            return new ConfigMessageBuilder(null);
         case 5:
            return defaultInstance;
         case 6: {
            // Lazily create the shared parser (double-checked locking).
            MessageParser current = parser;
            // Re-reading parser inside the lock stops two racing threads from each creating and
            // publishing their own parser.
            if (current == null) {
               MessageParser created;
               synchronized (ConfigMessage.class) {
                  created = parser;
                  if (created == null) {
                     created = new DefaultInstanceParser(defaultInstance);
                     parser = created;
                  }
               }
               return created;
            }
            return current;
         }
         default:
            Logger10.unsupportedOperation();
            return null;
      }
   }

   public final int getVersion() {
      return this.version;
   }

   public final LocalizationSettings getConfig() {
      LocalizationSettings current = this.config;
      // Never returns null: an unset config reads as LocalizationSettings' default instance.
      return current == null ? LocalizationSettings.getDefaultInstance() : current;
   }

   public final ByteString3 getPayload() {
      return this.payload;
   }

   public static ConfigMessageBuilder newBuilder() {
      return (ConfigMessageBuilder) defaultInstance.createBuilder();
   }

   public static ConfigMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static ConfigMessage parseFrom(ByteString3 data, ExtensionRegistry3 extensionRegistry) throws ErrorStatus {
      return (ConfigMessage) GeneratedMessage3.parseFrom(defaultInstance, data, extensionRegistry);
   }

   public static MessageParser getParser() {
      return defaultInstance.getParserForType();
   }

   public static void setPayload(ConfigMessage message, ByteString3 value) {
      message.payload = value;
   }

   public static void setConfig(ConfigMessage message, LocalizationSettings value) {
      // getClass() throws NullPointerException on a null value before any field or flag is
      // changed.
      value.getClass();
      message.config = value;
      message.flags |= 1;
   }
}
