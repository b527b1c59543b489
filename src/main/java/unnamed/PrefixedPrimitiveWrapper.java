/*
 * Adapts an AEAD primitive so that each ciphertext it produces starts with a prefix derived from
 * its key. create() looks up the primitive for the wrapper's key through the registry and picks
 * the prefix from the key's output prefix type. encrypt() then prepends that prefix to the
 * primitive's output.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Wraps the underlying {@code Aead2} primitive.
 *
 * <p>The key's output prefix is prepended to the output of the underlying primitive.
 */
public final class PrefixedPrimitiveWrapper implements Aead2 {
  public final Aead2 primitive;
  public final StatusEnum prefixType;
  public final byte[] prefix;

  public static final byte[] legacySuffix = new byte[]{(byte) 0};

  public static Aead2 create(Wrapper2 wrapper) throws GeneralSecurityException {
    PrefixedKey key = wrapper.getKey(ProviderHolder.get());
    ConfigBuilder builder = Config2.newBuilder();
    builder.setName(key.getTypeUrl());
    builder.setOptions(key.getParameters());
    builder.setConfig(key.getKeyFormat());
    Aead2 primitive =
        (Aead2) PrimitiveRegistry.getPrimitive((Config2) builder.build(), Aead2.class);
    byte[] prefix;
    // Ordinal 1 gives a marker byte 1 followed by the 4-byte big-endian key id, and ordinals 2 and
    // 4 give marker byte 0 followed by the id. Ordinal 3 gives no prefix, and any other ordinal
    // raises an error. For key id 7 and ordinal 1, the prefix is 01 00 00 00 07.
    StatusEnum prefixType = key.getOutputPrefixType();
    // The prefix layout is selected by the ordinal of the output prefix type.
    switch (prefixType.ordinal()) {
      case 1:
        prefix =ByteBuffer.allocate(5).put((byte) 1).putInt(wrapper.getKeyId().intValue()).array();
        break;
      case 2:
      case 4:
        prefix =ByteBuffer.allocate(5).put((byte) 0).putInt(wrapper.getKeyId().intValue()).array();
        break;
      case 3:
        prefix = new byte[]{};
        break;
      default:
        Errors2.raise("unknown output prefix type");
        return null;
    }
    return new PrefixedPrimitiveWrapper(primitive, prefixType, prefix);
  }

  public PrefixedPrimitiveWrapper(
      Aead2 primitive,
      StatusEnum prefixType,
      byte[] prefix) {
    this.primitive = primitive;
    this.prefixType = prefixType;
    this.prefix = prefix;
  }

  @Override
  public final byte[] encrypt(
      byte[] plaintext) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    byte[] input = plaintext;
    // For the LEGACY prefix type, a one-byte suffix is appended to the plaintext before
    // encryption, so the ciphertext covers the plaintext plus that byte.
    if (prefixType.equals(StatusEnum.LEGACY)) {
      input = ByteArrays.concat(plaintext, legacySuffix);
    }
    byte[] ciphertext = primitive.encrypt(input);
    // Output length is the prefix length plus the ciphertext length, for example 5 + n bytes with
    // the id-carrying prefixes.
    return ByteArrays.concat(prefix, ciphertext);
  }
}
