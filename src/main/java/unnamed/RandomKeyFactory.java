/*
 * Key manager that creates version-0 keys whose payload is 32 freshly generated random bytes. The
 * requested format is cast but none of its fields are read. Parsing reads a format message with an
 * empty extension registry.
 */
package unnamed;

/**
 * Creates keys from 32 random bytes.
 */
public final class RandomKeyFactory extends KeyManagerBase {

  public final KeyFormat keyFormat;

  public RandomKeyFactory(KeyFormat keyFormat, Class keyClass) {
    super(keyClass);
    this.keyFormat = keyFormat;
  }

  @Override
  public final ProtoMessage11 newKey(ProtoMessage11 protoMessage11) {
    ProtoDefaultMessage format = (ProtoDefaultMessage) protoMessage11;
    KeyBuilder keyBuilder = ProtoMessage17.newBuilder();
    keyBuilder.setVersion(0);
    byte[] keyBytes = RandomBytes.generate(32);
    // Copies the whole array, from offset 0 for its full length, into the payload.
    keyBuilder.setPayload(ByteInput.copyFrom(keyBytes, 0, keyBytes.length));
    return (ProtoMessage17) keyBuilder.build();
  }

  @Override
  public final ProtoMessage11 parseKey(ByteInput bytes) {
    return ProtoDefaultMessage.parseFrom(bytes, ExtensionRegistry2.getEmptyRegistry());
  }

  @Override
  public final void validateKey(ProtoMessage11 keyProto) {
    // The cast is the whole check: a message of another type throws ClassCastException.
    ProtoDefaultMessage format = (ProtoDefaultMessage) keyProto;
  }
}
