package unnamed;

/**
 * The breadcrumb logger a layout and its view models are given (DatadogLogger is one). The
 * layouts hand it on; none of its callers in the build calls a member of it yet.
 */
public interface AnalyticsLogger2 {
}
