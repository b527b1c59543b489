/*
 * Combines CompletableTask and Presenter into one interface with no members of its own.
 */
package unnamed;

public interface MessageStream
        extends CompletableTask, Presenter {
}
