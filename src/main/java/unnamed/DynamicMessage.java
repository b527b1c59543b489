/*
 * Message type built on GeneratedMessage2 with one shared default instance, registered when the
 * class loads. dynamicMethod switches on an integer method code. It returns an initialisation
 * flag, the message info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class DynamicMessage extends GeneratedMessage2 implements DynamicMessage2 {
    /**
     * Created and registered in the static block; returned by getDefaultInstance and by method
     * code 6.
     */
    private static final DynamicMessage INSTANCE;
    private int flags;
    private boolean hasFlagE;
    private boolean hasFlagF;
    private boolean hasFlagG;
    private boolean hasFlagH;
    private int size;
    private int count;
    private boolean initialized;

    static {
        INSTANCE = new DynamicMessage();
        GeneratedMessage2.registerDefaultInstance(DynamicMessage.class, INSTANCE);
    }

    public static DynamicMessage getDefaultInstance() {
        return INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // The code is shifted down by one before matching. Method 1 becomes case 0 and returns
        // byte 1, and method 4 becomes case 3 and returns a fresh instance. Method 2 and any code
        // outside 1 and 3 to 6 reach default, where throw null raises NullPointerException.
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                // The descriptor array has ten entries, two of them ModeEnum verifiers. It is
                // passed with INSTANCE to newMessageInfo.
                Object[] objectInfo = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ModeEnum.internalGetVerifier(),
                        "",
                        ModeEnum.internalGetVerifier(),
                        ""
                };
                String info = "";
                return GeneratedMessage2.newMessageInfo(INSTANCE, info, objectInfo);
            }
            case 3: {
                return new DynamicMessage();
            }
            case 4: {
                return new Builder(null);
            }
            case 5: {
                return INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
