/*
 * Marker values, one per AEAD scheme, each wrapping a fixed label that toString returns.
 */
package unnamed;

public final class AssumptionType {
  public static final AssumptionType AES_GCM = new AssumptionType("ASSUME_AES_GCM");

  public static final AssumptionType XCHACHA20_POLY1305 =
      new AssumptionType("ASSUME_XCHACHA20POLY1305");

  public static final AssumptionType CHACHA20_POLY1305 =
      new AssumptionType("ASSUME_CHACHA20POLY1305");

  public static final AssumptionType AES_CTR_HMAC = new AssumptionType("ASSUME_AES_CTR_HMAC");

  public static final AssumptionType AES_EAX = new AssumptionType("ASSUME_AES_EAX");

  public static final AssumptionType AES_GCM_SIV = new AssumptionType("ASSUME_AES_GCM_SIV");

  public final String name;

  /**
   * The constructor is public, so other labels can be created. Because equals is not overridden,
   * two instances with the same name still compare unequal.
   */
  public AssumptionType(String name) {
    this.name = name;
  }

  @Override
  public final String toString() {
    return this.name;
  }
}
