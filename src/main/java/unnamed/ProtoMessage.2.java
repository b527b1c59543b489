/*
 * Protobuf-lite style message with a config submessage and a counter-settings submessage. A shared
 * default instance is created and registered in the static initializer, and parseFrom uses it as
 * the parsing prototype. The getters substitute default instances when a submessage field is
 * unset.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage2 implements MessageLiteOrBuilder
{
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoMessage13 config_;
    private CounterSettingsMessage counterSettings_;
    
    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE = new ProtoMessage());
    }
    
    public static ProtoMessage getDefaultInstance() {
        return ProtoMessage.DEFAULT_INSTANCE;
    }
    
    public static ProtoMessage parseFrom(final ByteString2 byteString2, final ExtensionRegistryLite extensionRegistryLite) {
        return (ProtoMessage)GeneratedMessage2.parseFrom(ProtoMessage.DEFAULT_INSTANCE, byteString2, extensionRegistryLite);
    }
    
    public final ProtoMessage13 getConfig() {
        final ProtoMessage13 config_ = this.config_;
        if (config_ == null) {
            // An unset config reads as ProtoMessage13's default instance rather than null.
            return ProtoMessage13.getDefaultInstanceValue();
        }
        return config_;
    }
    
    public final CounterSettingsMessage getCounterSettings() {
        final CounterSettingsMessage counterSettings_ = this.counterSettings_;
        if (counterSettings_ == null) {
            // Counter settings use the same fallback, through
            // CounterSettingsMessage.getDefaultInstanceCopy.
            return CounterSettingsMessage.getDefaultInstanceCopy();
        }
        return counterSettings_;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // The selector is shifted down by one: 1 returns byte 1, 2 returns null, 3 builds the
        // message info, 4 returns a new empty message, 5 a new builder and 6 the default instance.
        // Any other value returns null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] array = new Object[3];
                array[0] = "";
                array[1] = "";
                array[2] = "";
                return GeneratedMessage2.newMessageInfo(ProtoMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(null);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
