package unnamed

/** The storage ComponentDependencies hands on. */
interface StorageBackend
