package unnamed;

/**
 * The module SessionConfigProvider calls: provideServiceLocator.
 */
public interface ProviderModule4 {
    RetrofitClient provideServiceLocator(ApiComponent apiComponent, AuthProvider2 authProvider, StandardQueryParameters standardQueryParameters);
}
