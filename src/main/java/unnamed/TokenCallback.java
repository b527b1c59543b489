/*
 * Reports an error code to the listener as a qvx through d, and a success as the bundle's
 * "newToken" string through e. If that key is absent, getString yields null, and null is what the
 * listener receives.
 */
package unnamed;

import android.os.Bundle;

public final class TokenCallback extends evx {
  public final avm tokenListener;

  public TokenCallback(yvx owner, avm tokenListener) {
    super();
    this.tokenListener = tokenListener;
  }

  @Override
  public final void zzb(int code) {
    qvx error = new qvx(code);
    this.tokenListener.d(error);
  }

  @Override
  public final void zzc(Bundle bundle) {
    String token = bundle.getString("newToken");
    this.tokenListener.e(token);
  }
}
