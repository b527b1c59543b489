/*
 * Encrypts with the keyset's primary key and puts that key's identifier in front of the
 * ciphertext. Each call's key id and plaintext length go to a monitoring logger when the keyset is
 * monitored, or to a no-op logger otherwise.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class HybridEncryption implements ByteTransform {
  public final MonitoringLogger logger;
  public final KeysetEntries keysetHandle;

  public HybridEncryption(KeysetEntries keysetHandle) {
    this.keysetHandle = keysetHandle;
    if (keysetHandle.isMonitored()) {
      logger = MonitoringRegistry.instance().client().createLogger(
              MonitoringUtils.keysetInfo(keysetHandle), "hybrid_encrypt", "encrypt");
    } else {
      logger = MonitoringUtils.NO_OP_LOGGER;
    }
  }

  @Override
  public final byte[] transform(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
    if (keysetHandle.getPrimary() == null) {
      Errors2.fail("keyset without primary key");
      return null;
    }
    byte[] outKeyPrefix = keysetHandle.getPrimary().getIdentifier();
    ByteTransform transform = (ByteTransform) keysetHandle.getPrimary().getPrimitive();

    // Output is the identifier bytes followed by the primitive's output, joined by
    // ByteArrays.concat.
    byte[] output = ByteArrays.concat(outKeyPrefix, transform.transform(plaintext, contextInfo));
    int plaintextLength = plaintext.length;
    // Logging comes after encryption, so a call whose primitive throws is not logged.
    logger.log(keysetHandle.getPrimary().getKeyId(), plaintextLength);
    return output;
  }
}
