/*
 * Protocol-buffer-style message holding a version number, a header and a payload, built on
 * GeneratedMessage. A header or payload that was never set reads back as its type's default
 * instance rather than null. The static setters write fields directly and record header and
 * payload presence in bits 1 and 2 of presenceBits. dynamicMethod returns, depending on its case
 * number, the byte 1, message info, a new instance, a new builder or the shared default instance,
 * and null for any other number. The static block registers that single default instance with
 * GeneratedMessage.
 */
package unnamed;

public final class VersionedEnvelope extends GeneratedMessage<VersionedEnvelope, EnvelopeBuilder> implements MessageInterface {
    private static final VersionedEnvelope DEFAULT_INSTANCE = new VersionedEnvelope();
    private int presenceBits;
    private int version_;
    private ConfigMessage11 header_;
    private RewardProto payload_;

    public int getVersion() {
        return this.version_;
    }

    /**
     * Falls back to ConfigMessage11's default instance, so callers never get null; use the
     * presence bits, not a null check, to tell whether a header was set.
     */
    public ConfigMessage11 getHeader() {
        ConfigMessage11 header = this.header_;
        if (header == null) {
            header = ConfigMessage11.defaultInstance();
        }

        return header;
    }

    public RewardProto getPayload() {
        RewardProto payload = this.payload_;
        if (payload == null) {
            payload = RewardProto.getDefaultInstanceForType();
        }

        return payload;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch(method) {
         case 1:
            return (byte)1;
         case 3:
            Object[] objects = {"", "", "", ""};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 4:
            return new VersionedEnvelope();
         case 5:
            return new EnvelopeBuilder(null);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

    public static EnvelopeBuilder newBuilder() {
        return (EnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Uses the shared default instance as the prototype for parsing and casts the parsed result
     * back to this type.
     */
    public static VersionedEnvelope parseFrom(ByteInput bytes, ExtensionRegistry2 lite) {
        return (VersionedEnvelope)GeneratedMessage.parsePartialFrom(DEFAULT_INSTANCE, bytes, lite);
    }

    static {
        GeneratedMessage.registerDefaultInstance(VersionedEnvelope.class, DEFAULT_INSTANCE);
    }

    /**
     * The version is a plain int with no presence bit, unlike the header and the payload.
     */
    public static void setVersion(VersionedEnvelope envelope, int value) {
        envelope.version_ = value;
    }

    public static void setHeader(VersionedEnvelope envelope, ConfigMessage11 value) {
        // getClass() on a null value throws NullPointerException, so a null header is rejected
        // before any field changes.
        value.getClass();
        envelope.header_ = value;
        envelope.presenceBits |= 1;
    }

    public static void setPayload(VersionedEnvelope envelope, RewardProto value) {
        // Same null rejection as setHeader; presence is recorded in bit 2 so it is kept apart from
        // the header's bit 1.
        value.getClass();
        envelope.payload_ = value;
        envelope.presenceBits |= 2;
    }
}
