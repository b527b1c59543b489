/*
 * A coroutine Job that also reports the exception that cancelled it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public interface CancellableJob extends Job {

    public CancellationException cancellationCause();
}
