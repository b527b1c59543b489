/*
 * Declares five constants naming a local, a remote, two disk-cache and one memory-cache source.
 */
package unnamed;

public enum DataSource3 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
