package unnamed;

/**
 * The module its factory calls for the server details loader.
 */
public interface LayoutProvider {
    ServerDetailsLoader provideServerDetailsLoader(LayoutSpec layoutSpec, RetrofitClient retrofitClient);
}
