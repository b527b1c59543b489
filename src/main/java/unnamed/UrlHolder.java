/*
 * Immutable holder for a single URL, set at construction.
 */
package unnamed;

import java.net.URL;

public final class UrlHolder {
    public final URL url;

    public UrlHolder(URL url) {
        this.url = url;
    }
}
