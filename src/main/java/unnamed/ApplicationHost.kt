package unnamed

/** The application as a host; its Application implements Provider (ApplicationHostLookup). */
interface ApplicationHost {
    interface Provider
}
