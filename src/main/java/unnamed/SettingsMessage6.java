/*
 * Message type with two int and two string fields. handleMethod picks its behavior from the
 * ordinal of the requested MessageMethod and returns parse info, new instances, a builder, the
 * shared default instance or a lazily made parser. The static initializer creates and registers
 * the default instance when the class loads.
 */
package unnamed;

public final class SettingsMessage6 extends GeneratedMessage3 implements MessageContract {
   /**
    * Created lazily in ordinal 6 and published through this volatile field, so other threads see a
    * fully built parser.
    */
   private static volatile MessageParser parser;
   private static final SettingsMessage6 defaultInstance;
   // Field names are referenced by the message schema.
   private int zzc;
   private int zze;
   private String zzd;
   private String zzf;

   /**
    * The string fields start empty, not null.
    */
   public SettingsMessage6() {
      this.zzd = "";
      this.zzf = "";
   }

   public static SettingsMessage6 getDefaultInstance() {
      return defaultInstance;
   }

   static {
      // Registers the shared default instance with the base class when the class loads, so lookups
      // by class can find it.
      SettingsMessage6 instance = new SettingsMessage6();
      defaultInstance = instance;
      GeneratedMessage3.registerDefaultInstance(SettingsMessage6.class, instance);
   }

   @Override
   public final Object handleMethod(MessageMethod method, Object arg, Object extra) {
      MessageMethod unusedMethod = MessageMethod.GET_MEMOIZED_IS_INITIALIZED;
      // Dispatch is by ordinal position, so reordering the MessageMethod constants changes which
      // branch runs.
      switch (method.ordinal()) {
         case 0:
            // Ordinal 0 answers with the byte value 1.
            return (byte)1;
         case 1:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            // Ordinal 2 builds the message info from the default instance and the object array.
            return GeneratedMessage3.newMessageInfo(defaultInstance, "", objects);
         case 3:
            // Ordinals 3 and 4 return a new empty message and a new builder, and ordinal 5 returns
            // the shared default instance.
            return new SettingsMessage6();
         case 4:
            return new SettingsMessage6Builder(null);
         case 5:
            return defaultInstance;
         case 6:
            // Double-checked locking takes the lock only while parser is null and repeats the
            // check inside it, so two racing threads end up sharing one parser.
            MessageParser current = parser;
            if (current == null) {
               MessageParser created;
               synchronized(SettingsMessage6.class) {
                  created = parser;
                  if (created == null) {
                     created = new DefaultInstanceParser(defaultInstance);
                     parser = created;
                  }
               }

               return created;
            }

            return current;
         default:
            // Any other ordinal goes to Logger10.fail, and null is returned if that call returns.
            Logger10.fail();
            return null;
      }
   }
}
