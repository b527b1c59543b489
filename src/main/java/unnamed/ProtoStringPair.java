/*
 * Protobuf-lite style message with two string fields that both start empty. The default instance
 * is registered in the static block. dynamicMethod answers runtime requests the same way as its
 * sibling messages, except that an unknown operation throws.
 */
package unnamed;

public final class ProtoStringPair extends GeneratedMessage2 implements CoreModuleContract {
    private static final ProtoStringPair DEFAULT_INSTANCE;
    // Fields below are accessed reflectively by the message runtime.
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        ProtoStringPair stringPair = new ProtoStringPair();
        DEFAULT_INSTANCE = stringPair;
        GeneratedMessage2.registerDefaultInstance(ProtoStringPair.class, stringPair);
    }

    public static ProtoStringPair getDefaultInstance() {
        return ProtoStringPair.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        Object result;
        // i of 1 gives the byte 1, 3 the message info, 4 a new message, 5 a DefaultServiceImpl and
        // 6 the default instance.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // throw null raises a NullPointerException for any other operation
                            // number.
                            throw null;
                        }
                        result = ProtoStringPair.DEFAULT_INSTANCE;
                    } else {
                        result = new DefaultServiceImpl(null);
                    }
                } else {
                    result = new ProtoStringPair();
                }
            } else {
                result = GeneratedMessage2.newMessageInfo(ProtoStringPair.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        } else {
            result = (byte) 1;
        }
        return result;
    }
}
