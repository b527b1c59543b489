package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * A transformation that returns the given resource unmodified.
 */
public final class IdentityTransformation implements vin {
  public static final vin INSTANCE = new IdentityTransformation();

  /**
   * Returns a no transformation image transformation.
   */
  public static IdentityTransformation getInstance() {
    return (IdentityTransformation) IdentityTransformation.INSTANCE;
  }

  @Override
  public mwj b(Context context, mwj resource, int outWidth,
      int outHeight) {
    return resource;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    // Do nothing.
  }
}
