package unnamed;

public abstract class RequiredStringExtractor implements KeySetProvider {
    public static String getRequiredString(StringSource stringSource) {
        String value = stringSource.getValue();
        // The value always passes through Checks3.check before callers see it.
        Checks3.check(value);
        return value;
    }
}
