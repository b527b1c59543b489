package unnamed

/** The auth store ComponentDependencies hands on. */
interface AuthStore
