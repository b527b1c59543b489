/*
 * Message class with one shared default instance, registered with GeneratedMessage2 at class load,
 * and a dynamicMethod that answers integer requests.
 */
package unnamed;

public final class GeneratedMessageLite2 extends GeneratedMessage2 implements CoreModuleContract {
    private static final GeneratedMessageLite2 DEFAULT_INSTANCE = new GeneratedMessageLite2();
    private int bitField;
    private ProtoList entries;
    private RecordMessage nestedRecord;
    private int counterA;
    private int counterB;
    private int counterC;
    private int counterD;
    private long timestamp;

    public GeneratedMessageLite2() {
        super();
        // entries starts as GeneratedMessage2's empty list rather than null.
        this.entries = GeneratedMessage2.emptyList();
    }

    public static GeneratedMessageLite2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // Cases are the code minus one: code 1 returns 1, code 3 builds the message info from the
        // default instance and a field table, code 4 gives a fresh instance, code 5 a builder and
        // code 6 the default instance, and any other code, including 2, throws.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] array = new Object[]{"", "", "", DefaultServiceHolder.getDefaultService(), "", SecondEnumVerifier.verifier(), "", ThirdEnumVerifier.verifier(), "", FourthEnumVerifier.verifier(), "", "", RecordMessage.class};
                return GeneratedMessage2.buildMessageInfo(GeneratedMessageLite2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new GeneratedMessageLite2();
            }
            case 4: {
                return new GeneratedMessageLite2Builder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    static {
        GeneratedMessage2.registerDefault(GeneratedMessageLite2.class, DEFAULT_INSTANCE);
    }
}
