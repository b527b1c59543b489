package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * The module IntentBundleFactory calls: provideExtras.
 */
public interface IntentModule {
    Bundle provideExtras(Intent intent);
}
