/*
 * Declares a mapping from one FeedLead to the ShareData it produces.
 */
package unnamed;

public interface ResultMapper2 {
    ShareData map(FeedLead shareAttempt);
}
