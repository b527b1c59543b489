package unnamed;

import android.os.Bundle;

/**
 * The module BundleStringFactory calls: readString.
 */
public interface BundleModule {
    String readString(Bundle bundle);
}
