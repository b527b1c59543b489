/*
 * Holds one non-null data source given at construction.
 */
package unnamed;

public final class DataSourceHolder implements DataSourceSupplier {
    public final DataSource dataSource;

    public DataSourceHolder(final DataSource dataSource) {
        super();
        dataSource.getClass();
        this.dataSource = dataSource;
    }
}
