package unnamed;

import android.net.Uri;

import io.reactivex.Maybe;

/**
 * Where the start goes for the link the app was opened with, once the age gate has passed: the
 * navigation function to run, or none.
 */
public interface AgeGateNavigator {
    Maybe navigate(Uri uri);
}
