package unnamed;

// Methods: void flush(), EventBuilder5 putParam(EventParam param, Object value), EventBuilder5 putString(String key, String value), EventBuilder5 putNumber(String key, Number value), TrackedEvent build()
public interface EventBuilder5 {
    /**
     * Put methods return a builder, so calls can be chained before build().
     */
    EventBuilder5 putNumber(String str, Number number);

    EventBuilder5 putString(String str, String str2);

    TrackedEvent build();

    void flush();

    EventBuilder5 putParam(EventParam param, Object value);
}
