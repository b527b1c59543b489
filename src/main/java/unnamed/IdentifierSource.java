/*
 * Two id lookups, each returning a PendingTask; fetchId takes a boolean flag.
 */
package unnamed;

public interface IdentifierSource {

    PendingTask getId();

    PendingTask fetchId(boolean doFetch);
}
