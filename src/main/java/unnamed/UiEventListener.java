/*
 * Callback contract: implementers receive the AnalyticsEvent2 passed to handle.
 */
package unnamed;

public interface UiEventListener {
    void handle(AnalyticsEvent2 event);
}
