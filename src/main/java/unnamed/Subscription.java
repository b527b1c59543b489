/*
 * Handle that can be unsubscribed and asked whether it already was.
 */
package unnamed;

public interface Subscription {
    void unsubscribe();
    boolean isUnsubscribed();
}
