/*
 * Interface that turns an input string into a nonce string and may fail with NonceLoaderException.
 */
package unnamed;

import com.google.ads.interactivemedia.pal.NonceLoaderException;

public interface NonceGenerator {

    String generate(String str) throws NonceLoaderException;
}
