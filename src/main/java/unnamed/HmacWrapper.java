/*
 * Keeps a ResponseEnvelope as its HMAC primitive only when FipsSupport.isAvailable(2) passes;
 * otherwise construction ends in an exception, from SecurityFailures.raise or the throw null after
 * it.
 */
package unnamed;

/** Implementation of Hmac. */
public final class HmacWrapper implements MacPrimitive {
  public final ResponseEnvelope primitive;

  public HmacWrapper(ResponseEnvelope primitive) {
    if (!FipsSupport.isAvailable(2)) {
      SecurityFailures.raise(
          "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
      throw null;
    }
    this.primitive = primitive;
  }
}
