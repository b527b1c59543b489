/*
 * A message type whose shared default instance is registered with GeneratedMessage when the class
 * loads. dispatch answers numbered requests by returning new instances, builders, message info or
 * the default. The one int field is only read here.
 */
package unnamed;

public final class ProtoMessage13 extends GeneratedMessage implements MessageInterface {
   private static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();
   private int flags_;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage13.class, DEFAULT_INSTANCE);
   }

   public static ProtoMessage13 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the same object as getDefaultInstance.
    */
   public static ProtoMessage13 getDefault() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatch(int method, Object arg0, Object arg1) {
      // Codes are shifted down by one. Method 1 returns the byte 1, 3 returns message info, 4 a
      // new empty message, 5 a new builder and 6 the default instance. Method 2 and any other code
      // return null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] fields = new Object[]{""};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new ProtoMessage13();
      case 4:
         return new ProtoMessage13Builder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public final int getFlags() {
      return this.flags_;
   }
}
