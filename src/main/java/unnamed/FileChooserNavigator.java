package unnamed;

/**
 * Opens the system's file picker for a web page's file input. The web view hands it the request
 * as a UI event (handle); navigators implement navigate.
 */
public interface FileChooserNavigator extends UiEventListener {
    void navigate(AnalyticsEvent2 key);

    @Override
    default void handle(AnalyticsEvent2 event) {
        navigate(event);
    }
}
