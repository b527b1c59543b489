/*
 * Fluent setters return the builder for chaining, and commit ends the chain without a result.
 */
package unnamed;

public interface ConfigBuilder7 {
    ConfigBuilder7 setId(String id);
    ConfigBuilder7 setEnabled(boolean enabled);
    void commit();
}
