/*
 * Message class with an int type, a ProtoMessage13 config and a data value, built around one
 * DEFAULT_INSTANCE registered with dnr in the static block. A dispatches on a method code to
 * return a marker, message info, a new message, a new builder or the default instance.
 */
package unnamed;

public final class SettingsMessage5 extends dnr implements MessageInterface {
   private static final SettingsMessage5 DEFAULT_INSTANCE;
   private int zzd;
   private int zze;
   private ProtoMessage13 zzf;
   private nkr zzg = nkr.b;

   static {
      SettingsMessage5 instance = new SettingsMessage5();
      DEFAULT_INSTANCE = instance;
      dnr.p(SettingsMessage5.class, instance);
   }

   public static SettingsMessage5Builder newBuilder() {
      return (SettingsMessage5Builder)DEFAULT_INSTANCE.u();
   }

   public static SettingsMessage5 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SettingsMessage5 parseFrom(nkr data, ExtensionRegistry2 registry) {
      return (SettingsMessage5)dnr.g(DEFAULT_INSTANCE, data, registry);
   }

   public static void clearType(SettingsMessage5 message, int value) {
      message.zze = 0;
   }

   public static void setConfig(SettingsMessage5 message, ProtoMessage13 config) {
      // getClass throws NullPointerException on a null config, so null never reaches zzf.
      config.getClass();
      message.zzf = config;
      // The low bit of zzd records that a config was set.
      message.zzd |= 1;
   }

   public static void setData(SettingsMessage5 message, nkr data) {
      message.zzg = data;
   }

   @Override
   public final Object A(int method, Object arg, Object extra) {
      // Codes are shifted by one: method 1 is case 0 and gives byte 1, method 2 falls to null with
      // unknown codes, and methods 3 to 6 give the remaining cases.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         return dnr.m(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SettingsMessage5();
      case 4:
         return new SettingsMessage5Builder(null);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   public final ProtoMessage13 getConfig() {
      ProtoMessage13 config = this.zzf;
      // Never returns null: an unset config yields ProtoMessage13.getDefault().
      return config == null ? ProtoMessage13.getDefault() : config;
   }

   public final nkr getData() {
      return this.zzg;
   }

   public final int getType() {
      return this.zze;
   }
}
