/*
 * Builder for PayloadMessage that starts from its default instance and ignores the validator. Each
 * setter calls copyOnWrite before writing to instance and returns this for chaining.
 */
package unnamed;

/**
 * Mutable builder for {@link PayloadMessage}.
 */
public final class ProtoBuilder2 extends BaseBuilder2 implements MessageLite {
  public ProtoBuilder2(MessageValidator unusedValidator) {
    super(PayloadMessage.getDefaultInstance());
  }

  public ProtoBuilder2 setPayload(ByteString3 payload) {
    copyOnWrite();
    PayloadMessage.setPayload((PayloadMessage) instance, payload);
    return this;
  }

  public ProtoBuilder2 setMetadata(ByteString3 metadata) {
    copyOnWrite();
    PayloadMessage.setMetadata((PayloadMessage) instance, metadata);
    return this;
  }
}
