/*
 * Protobuf-lite style message whose single default instance is created and registered at class
 * load, and whose runtime requests are answered by dispatchMethod.
 */
package unnamed;

public final class ProtoMessage12 extends GeneratedMessage2<ProtoMessage12, ProtoMessage12Builder> implements DynamicMessage2 {
    private static final ProtoMessage12 DEFAULT_INSTANCE;
    private int bitField0;
    private HeaderMessage header;
    private long timestamp;
    private int count;
    private ProtoList items = emptyProtobufList();
    private ProtoList entries = emptyProtobufList();
    private ProtoList extras = emptyProtobufList();
    private String label = "";

    static {
        // Registration runs once during class initialization, so DEFAULT_INSTANCE is set before
        // getDefaultInstance can return it.
        ProtoMessage12 defaultInstance = new ProtoMessage12();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage12.class, defaultInstance);
    }

    public static ProtoMessage12 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dispatchMethod(int methodToInvoke, Object arg1, Object arg2) {
        // The code is shifted down by one: 1 returns byte 1, 3 the message info, 4 a new message,
        // 5 a new builder and 6 the default instance, while 2 and any other code reach throw null,
        // which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessage2.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ItemMessage.class, "", EntryMessage.class, "", "", "", ValueVerifier.INSTANCE});
            case 3:
                return new ProtoMessage12();
            case 4:
                return new ProtoMessage12Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
