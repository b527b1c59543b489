/*
 * Protobuf-lite style message with an int version and a nested awqDetails. A default instance is
 * created and registered in the static block before any parsing runs. parseFrom uses that default
 * instance as the prototype for a partial parse. dynamicMethod answers the runtime's requests by
 * operation number.
 */
package unnamed;

public final class ProtoMessage7 extends GeneratedMessage implements MessageLiteOrBuilder {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    // Fields below are accessed reflectively by the message runtime.
    private int zzd;
    private int zze;
    private awqDetails zzf;

    static {
        ProtoMessage7 instance = new ProtoMessage7();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage7.class, instance);
    }

    public static ProtoMessage7 getDefaultInstance() {
        return ProtoMessage7.DEFAULT_INSTANCE;
    }

    public static ProtoMessage7 parseFrom(ByteInput input, ExtensionRegistry2 extensionRegistry2) {
        return (ProtoMessage7) GeneratedMessage.parsePartialFrom(ProtoMessage7.DEFAULT_INSTANCE, input, extensionRegistry2);
    }

    public final int getVersion() {
        return this.zze;
    }

    public final awqDetails getDetails() {
        // When the nested message is unset, the default instance is returned in its place instead
        // of null.
        awqDetails details = this.zzf;
        awqDetails result;
        if (details == null) {
            result = awqDetails.getDefaultInstance();
        } else {
            result = details;
        }
        return result;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        Object newMessageInfo;
        // Traced by value of i: 1 gives the byte 1, 3 the message info, 4 a new message, 5 a new
        // builder, and 6 the default instance. Any other value, including 2, gives null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            newMessageInfo = null;
                        } else {
                            newMessageInfo = ProtoMessage7.DEFAULT_INSTANCE;
                        }
                    } else {
                        newMessageInfo = new ProtoMessage7Builder(null);
                    }
                } else {
                    newMessageInfo = new ProtoMessage7();
                }
            } else {
                newMessageInfo = GeneratedMessage.newMessageInfo(ProtoMessage7.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        } else {
            newMessageInfo = (byte) 1;
        }
        return newMessageInfo;
    }
}
