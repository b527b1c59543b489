package unnamed;

/** Defines a set of possible instrumentation scope values */
public enum InstrumentationScope implements Keyed {
    MANUAL,
    COMPOSE,
    ACTIVITY,
    FRAGMENT;

    /**
     * Every constant returns the same attribute key.
     */
    private final AttributeKey key = AttributeKey.VIEW_SCOPE_INSTRUMENTATION_TYPE;

    @Override
    public AttributeKey getKey() {
        return key;
    }
}
