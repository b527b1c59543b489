package unnamed;

/**
 * The marker argument of OwnedRunnable's constructor (not kept); written from it with no members.
 */
public final class WorkerTaskMarker {
}
