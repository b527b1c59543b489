package unnamed;

import kotlinx.coroutines.Job;

/**
 * A contract for normalizing and resolving keys, creating sessions under a coroutine Job, checking
 * reuse and copying items.
 */
public interface SessionResolver {

    zeh normalize(zeh key);

    evj createSession(cnc item, Job job, boolean flag);

    boolean isReusable(cnc item, m0g.c value);

    cnc copy(cnc item);

    zeh resolveKey(cnc item, qzl sizeOrigin);
}
