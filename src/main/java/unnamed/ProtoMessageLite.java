/*
 * Lite protobuf-style message with a shared default instance registered at class load; dispatch
 * answers framework requests by numeric code.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage2 implements DynamicMessage2 {

    private static final ProtoMessageLite DEFAULT_INSTANCE;

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        Object[] objects;

        // The code is shifted down by one. Then 0 yields the byte 1, 2 builds message info from
        // the default instance, 3 a new message, 4 a builder and 5 the default; any other code
        // throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objects = new Object[]{"", "", ValueVerifier.instance(), "", ""};
                return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoMessageLiteBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }


    private int sizeFlags_;
    private int state_;
    private int sizeLimit_;
    private int mode_;

    static {
        // The default is assigned before registration, so the field is already set when
        // registration runs.
        ProtoMessageLite defaultInstance = new ProtoMessageLite();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ProtoMessageLite.class, defaultInstance);
    }
}
