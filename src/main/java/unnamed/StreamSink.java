package unnamed;

/**
 * Declares opening with four strings, an int and a ResultCallback6, and releasing.
 */
public interface StreamSink {
    void open(String value, String value2, String value3, String value4, int intValue, ResultCallback6 executor);

    void release();
}
