package unnamed;

public interface AnalyticsSink2 {
    void logScreen(String str);

    void logEvent(String str, String str2);

    void logError(String str);

    void setUserId(String str);

    void flush();

    void clear();
}
