/*
 * Factory that returns the value held by the injected ViewModelHolder, reading it again on each
 * get and passing it through checkNotNull.
 */
package unnamed;

public final class StringFactory implements Factory2<String> {
    public final ViewModelHolder dependency;

    public StringFactory(ViewModelHolder dependency) {
        this.dependency = dependency;
    }

    public static StringFactory create(ViewModelHolder dependency) {
        return new StringFactory(dependency);
    }

    public static String provideString(ViewModelHolder dependency) {
        return Preconditions3.checkNotNull(dependency.getValue());
    }

    @Override
    public String get() {
        return provideString(dependency);
    }
}
