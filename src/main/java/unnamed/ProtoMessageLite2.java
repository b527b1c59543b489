/*
 * Message class with a shared default instance, created in the static block and registered with
 * fez.q under this class. t answers requests chosen by its integer argument.
 */
package unnamed;

public final class ProtoMessageLite2 extends fez implements DynamicMessage2 {
    private static final ProtoMessageLite2 DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private boolean zzh;
    private int zzi;
    private int zzj;
    private boolean zzk;

    public static ProtoMessageLite2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object t(int i, Object obj, Object obj2) {
        // Selectors are shifted down by one. 1 returns the byte 1, 3 the result of fez.n over the
        // default instance and its table, 4 a new instance, 5 a new ConfigBuilder4 and 6 the
        // default instance. 2 and any other value reach the default branch, where throw null
        // raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return fez.n(DEFAULT_INSTANCE, "", new Object[]{"", "", PrimaryEnum.verifier(), "", SecondaryEnum.verifier(), "", TertiaryEnum.verifier(), "", "", "", ""});
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new ConfigBuilder4(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessageLite2 protoMessageLite2 = new ProtoMessageLite2();
        DEFAULT_INSTANCE = protoMessageLite2;
        fez.q(ProtoMessageLite2.class, protoMessageLite2);
    }
}
