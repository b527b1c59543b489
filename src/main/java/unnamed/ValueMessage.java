/*
 * A GeneratedMessage2 subclass with five int values and one NestedConfig, whose shared default
 * instance is registered at class load; dynamicMethod answers numbered requests for the schema,
 * new instances, builders and the default instance.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessage2 implements DynamicMessage2 {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int firstValue;
    private int fourthValue;
    private NestedConfig nestedMessage;
    private int secondValue;
    private int thirdValue;
    private int fifthValue;

    static {
        DEFAULT_INSTANCE = new ValueMessage();
        GeneratedMessage2.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Cases are the request number minus one; request 2, or any number other than 1 and 3 to
        // 6, reaches default and throws a NullPointerException from throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ValueEnumVerifier.INSTANCE, "", "", "", "", InstanceSupplier.instance};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
