package unnamed;

import android.net.Uri;

/**
 * Makes the deep link of a content reference (EntityLayoutDependencies.entityDeeplinkFactory).
 */
public interface TitleFormatter {
    Uri format(ComponentContent.CacheKeyPair contentReference);
}
