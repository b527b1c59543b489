/*
 * Message class for a generated-message runtime, with two boolean flags, two message lists and a
 * value list, all private. A single default instance is created and registered with
 * GeneratedMessage2 when the class loads. dynamicMethod answers the runtime's requests by
 * operation code: a constant byte, the message schema, a fresh instance, a builder, or the shared
 * default.
 */
package unnamed;

public final class ProtoMessage15 extends GeneratedMessage2
      implements DynamicMessage2 {
   private static final ProtoMessage15 DEFAULT_INSTANCE = new ProtoMessage15();
   private int bitField0;
   private int bitField1;
   private int bitField2;
   private int bitField3;
   private boolean enabledFlag;
   private boolean activeFlag;
   private MessageList firstList;
   private MessageList secondList;
   private ValueList entries;

   public ProtoMessage15() {
      // Lists start as the base class's empty lists rather than null.
      this.firstList = GeneratedMessage2.emptyMessageList();
      this.secondList = GeneratedMessage2.emptyMessageList();
      this.entries = GeneratedMessage2.emptyValueList();
   }

   public static ProtoMessage15 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      GeneratedMessage2.registerDefaultInstance(ProtoMessage15.class, DEFAULT_INSTANCE);
   }

   // Answers the generated-message operations selected by index.
   @Override
   public final Object dynamicMethod(int op, Object arg0, Object arg1) {
      // Shifts op down by one, so op 3 reaches case 2 and builds the schema; op 2 and any unknown
      // op throw a NullPointerException.
      switch (op - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            // Enum verifiers and the ProtoEntry element class sit among the string entries, and
            // all are handed to newMessageInfo with the default instance.
            Object[] objects = new Object[]{
               "", "", EntryStatus.verifier(), "", EntryMode.verifier(), "", ProtoEntry.class, "", ProtoEntry.class, "", EntryKind.verifier(),
               "", EntryStatus.verifier(), "", ""
            };
            return GeneratedMessage2.newMessageInfo(
               DEFAULT_INSTANCE,
               "",
               objects
            );
         case 3:
            return new ProtoMessage15();
         case 4:
            return new ProtoMessage15Builder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
