/*
 * Wraps an elliptic-curve private key in a final field.
 */
package unnamed;

import java.security.interfaces.ECPrivateKey;

public final class EcPrivateKeyHolder {
  public final ECPrivateKey privateKey;

  public EcPrivateKeyHolder(ECPrivateKey privateKey) {
    this.privateKey = privateKey;
  }
}
