/*
 * Holds a protobuf message with a count, an optional config message and a byte payload. A single
 * default instance is created and registered in the static block. newBuilder, parseFrom and the
 * default-instance getters all work from that instance. The static setters change fields on a
 * given message directly, and dynamicMethod answers the protobuf runtime.
 */
package unnamed;

public final class RewardProto extends ProtoMessageBase implements MessageInterface {
   private static final RewardProto DEFAULT_INSTANCE;
   private int bitField;
   private int count;
   private ConfigMessage config;
   private ByteInput payload = ByteInput.EMPTY;

   static {
      RewardProto defaultInstance = new RewardProto();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessageBase.registerDefaultInstance(RewardProto.class, defaultInstance);
   }

   public static RewardProtoBuilder newBuilder() {
      return (RewardProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static RewardProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RewardProto getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static RewardProto parseFrom(ByteInput input, ExtensionLookup extensions) {
      return (RewardProto)ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, input, extensions);
   }

   /**
    * Always sets count to 0; the value argument is not read.
    */
   public static void clearCount(RewardProto message, int value) {
      message.count = 0;
   }

   /**
    * Rejects a null config with an exception, then sets bit 0 of bitField to record that config is
    * present.
    */
   public static void setConfig(RewardProto message, ConfigMessage config) {
      config.getClass();
      message.config = config;
      message.bitField |= 1;
   }

   public static void setPayload(RewardProto message, ByteInput payload) {
      message.payload = payload;
   }

   // Answers the protobuf runtime's requests, selected by operation number
   @Override
   public final Object dynamicMethod(int operation, Object arg, Object extra) {
      // Operation 1 returns 1, 3 builds message info, 4 a new message, 5 a new builder, 6 the
      // shared default; 2 and others give null.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RewardProto();
      case 4:
         return new RewardProtoBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public final int getCount() {
      return this.count;
   }

   public final ConfigMessage getConfig() {
      ConfigMessage config = this.config;
      ConfigMessage result = config;
      if (config == null) {
         result = ConfigMessage.getDefaultInstance();
      }

      return result;
   }

   public final ByteInput getPayload() {
      return this.payload;
   }
}
