/*
 * Contract for a blocking step that produces a String from a Fetcher and a Converter2, and may
 * fail with interruption or an execution error.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface BlockingStringResolver {
	String resolve(final Fetcher fetcher, final Converter2 converter2) throws InterruptedException, ExecutionException;
}
