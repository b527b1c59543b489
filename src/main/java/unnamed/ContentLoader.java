/*
 * Declares a synchronous load that returns a map and an asynchronous load that returns an RxJava
 * Single.
 */
package unnamed;

import io.reactivex.Single;

import java.util.Map;

public interface ContentLoader {
	Map load(AdParams controllerFactory, boolean isMultiAd);

	Single loadAsync(MediaData recordIterator, AdParams controllerFactory, Token2 loadCallback);
}
