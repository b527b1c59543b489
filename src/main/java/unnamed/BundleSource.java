package unnamed;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;

/**
 * A module of a screen started with arguments: its factories read the arguments' values, its
 * action relay and its courier.
 */
public interface BundleSource {
    String extractString(Bundle bundle);

    PublishRelay actionRelay();

    TabsState getBundle();

    Courier provide(Courier courier);
}
