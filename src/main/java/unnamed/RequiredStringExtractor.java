package unnamed;

import dagger.internal.Preconditions;

public abstract class RequiredStringExtractor implements KeySetProvider {
    public static String getRequiredString(StringSource stringSource) {
        String value = stringSource.getValue();
        // The value always passes through Preconditions.checkNotNullFromProvides before callers see it.
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
