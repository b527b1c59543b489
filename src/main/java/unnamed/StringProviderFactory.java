/*
 * A factory that supplies the client id String from AppCoreDependencies; provideString calls
 * getClientId on each get and checks it with Preconditions3.checkNotNull.
 */
package unnamed;

public final class StringProviderFactory implements Factory2 {

    public final AppCoreDependencies provider;

    public StringProviderFactory(AppCoreDependencies dependencies) {
        this.provider = dependencies;
    }

    public static StringProviderFactory create(AppCoreDependencies dependencies) {
        return new StringProviderFactory(dependencies);
    }

    public static String provideString(AppCoreDependencies dependencies) {
        String string = dependencies.getClientId();
        Preconditions3.checkNotNull(string);
        return string;
    }

    @Override
    public String get() {
        return provideString(provider);
    }
}
