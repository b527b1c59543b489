package unnamed;

/**
 * The worker an OwnedRunnable is made for (it only prints it); written from it with no members.
 */
public interface WorkerTask {
}
