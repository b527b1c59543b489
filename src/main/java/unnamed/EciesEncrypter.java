/*
 * Hybrid encryption to an EC public key. Each transform derives a pair of byte arrays with
 * HkdfKeyDeriver and parses the second into an AEAD keyset, which encrypts the input. The
 * ciphertext is then prefixed with the first array, the ephemeral public bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

public final class EciesEncrypter implements ByteTransform {

  public final HkdfKeyDeriver keyGenerator;
  public final byte[] salt;
  public final String hkdfAlgorithm;
  public final int keySize;
  public final KeysetWrapper aead;

  public static final byte[] EMPTY = new byte[0];

  public EciesEncrypter(
      ECPublicKey recPublicKey,
      byte[] salt,
      String hkdfAlgorithm,
      int keySize,
      KeysetWrapper aeadTemplate) {
    // The recipient's point is checked against its curve before the key deriver is built from that
    // key.
    EllipticCurves.validatePoint(recPublicKey.getW(), recPublicKey.getParams().getCurve());
    this.keyGenerator = new HkdfKeyDeriver(recPublicKey);
    this.salt = salt;
    this.hkdfAlgorithm = hkdfAlgorithm;
    this.keySize = keySize;
    this.aead = aeadTemplate;
  }

  @Override
  public final byte[] transform(final byte[] input, final byte[] contextInfo)
      throws GeneralSecurityException {
    int preGenerateSize = aead.getOutputPrefixLength();
    BytePair hkdfReturnVal =
        keyGenerator.deriveKeyMaterial(
            hkdfAlgorithm, salt, contextInfo, preGenerateSize, keySize);
    byte[] aeadCispherKeyBytes = hkdfReturnVal.secondBytes();
    Keyset aeadCipherKeyset = aead.parseKeyset(aeadCispherKeyBytes);
    // The associated data is always the shared empty array; contextInfo only feeds key derivation.
    byte[] ciphertext = aeadCipherKeyset.encrypt(input, EMPTY);
    byte[] ephemeralPublicBytes = hkdfReturnVal.firstBytes();
    // The output is the ephemeral public bytes followed by the ciphertext, so a 33-byte prefix and
    // a 40-byte ciphertext give a 73-byte array.
    return ByteBuffer.allocate(ephemeralPublicBytes.length + ciphertext.length)
        .put(ephemeralPublicBytes)
        .put(ciphertext)
        .array();
  }
}
