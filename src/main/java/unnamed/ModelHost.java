package unnamed;

/**
 * The module ModelProviderFactory calls: getRemoteDataSource.
 */
public interface ModelHost {
    RemoteDataSource getRemoteDataSource();
}
