/*
 * Declares a blocking lookup by string key that can be interrupted or can fail.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface Fetcher {
	Object get(String key) throws InterruptedException, ExecutionException;
}
