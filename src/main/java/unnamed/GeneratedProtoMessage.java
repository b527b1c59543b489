/*
 * A message class whose hook Z returns a result chosen by the ordinal of an rhx value. The result
 * is a constant byte, null, a structure built by B from the default instance, a fresh instance, a
 * vvr, the default instance, or a shared parser. The static initializer creates the default
 * instance and registers it with U.
 */
package unnamed;

public final class GeneratedProtoMessage extends shx implements gjx {
    private int bitField0;
    /**
     * Starts at -1 for every new instance, including the default one.
     */
    private long lastUpdateMillis = -1L;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    /**
     * volatile, so a parser written under the lock is visible to threads that read it without
     * locking.
     */
    private static volatile ojx parser;

    public static GeneratedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object Z(rhx method, Object arg0, Object arg1) {
        rhx initializedMethod = rhx.GET_MEMOIZED_IS_INITIALIZED;
        // Ordinals 0 to 6 each map to a fixed kind of result; any other ordinal calls sjk.a() and
        // returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2:
                return B(DEFAULT_INSTANCE, "", new Object[]{"", ""});

            case 3:
                return new GeneratedProtoMessage();

            case 4:
                return new vvr(null);

            case 5:
                return DEFAULT_INSTANCE;

            case 6: {
                // Double-checked locking reads the field once and then rechecks it under the class
                // lock, so concurrent first calls create only one phx.
                ojx current = parser;
                if (current == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        current = parser;
                        if (current == null) {
                            current = new phx(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }

                    return current;
                }
                return current;
            }

            default:
                sjk.a();
                return null;
        }
    }

    static {
        // Runs once when the class loads, so getDefaultInstance and Z's ordinal 5 always return
        // this same object.
        GeneratedProtoMessage instance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = instance;
        U(GeneratedProtoMessage.class, instance);
    }

}
