/*
 * Generated protobuf-lite style message with a count and an optional nested config, plus the
 * static hooks the runtime uses to create, parse and describe it.
 */
package unnamed;

public final class ProtoMessage14 extends GeneratedMessage implements MessageInterface {
   private int bitField;
   private int count;
   private ProtoMessage6 config;
   /**
    * This field is declared before the static block, so it is already set when
    * registerDefaultInstance runs.
    */
   private static final ProtoMessage14 DEFAULT_INSTANCE = new ProtoMessage14();

   public static ProtoMessage14 defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getCount() {
      return this.count;
   }

   public final ProtoMessage6 getConfig() {
      ProtoMessage6 value = this.config;
      // An unset config reads as the nested type's default instance, never null.
      if (value == null) {
         value = ProtoMessage6.getDefaultInstance();
      }

      return value;
   }

   public static ProtoMessage14 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProtoMessage14 parseFrom(ByteInput input, ExtensionRegistry2 extensionRegistry) {
      // Parsing starts from the default instance as prototype, and the result is cast back to this
      // type.
      return (ProtoMessage14)parseMessage(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {

      // Codes are shifted by one, so code 1 hits case 0; codes outside the cases return null.
      switch (method - 1) {
         case 0: {
            return (byte)1;
         }
         case 1: {
            return null;
         }
         case 2: {
            Object[] objs = new Object[]{"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objs);
         }
         case 3: {
            return new ProtoMessage14();
         }
         case 4: {
            return new ProtoMessage14Builder(null);
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         default: {
            return null;
         }
      }
   }

   static {
      registerDefaultInstance(ProtoMessage14.class, DEFAULT_INSTANCE);
   }
}
