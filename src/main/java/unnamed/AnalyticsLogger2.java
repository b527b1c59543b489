package unnamed;

/**
 * The breadcrumb logger a layout and its view models are given (DatadogLogger is one): each
 * message is logged for its source under a category.
 */
public interface AnalyticsLogger2 {
    void log(Object source, LogCategory2 category, Object message);
}
