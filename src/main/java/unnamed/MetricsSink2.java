/*
 * Sink that records entries, each with a request id, an int, an instance name and a flag, and
 * reports a count and a ratio.
 */
package unnamed;

public interface MetricsSink2 {
    void record(String requestId, int listName, String instanceName, boolean value);
    
    int count();
    
    double ratio();
}
