/*
 * Generated-style message class with four int fields and one list field, driven by a single
 * dispatch method.
 */
package unnamed;

public final class dsy extends GeneratedMessage2 implements CoreModuleContract {
    /**
     * Declared before the static block, so the instance already exists when it is registered for
     * the class.
     */
    private static final dsy DEFAULT_INSTANCE = new dsy();

    static {
        GeneratedMessage2.registerDefaultInstance(dsy.class, DEFAULT_INSTANCE);
    }

    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    /**
     * Starts as the shared empty list, not null.
     */
    private tez zzh = GeneratedMessage2.emptyList();

    public static dsy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i minus one: i = 1 gives the byte 1, i = 3 the message info built from the
        // descriptor array, i = 4 a new empty instance, i = 5 a new try_ object and i = 6 the
        // shared default instance. Any other value throws instead of returning.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", ProtoFieldInfo.class};
            return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new dsy();
        }
        if (i2 == 4) {
            return new try_(null);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
