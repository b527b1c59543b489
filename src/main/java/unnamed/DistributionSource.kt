package unnamed

/**
 * A source a podcast query asks for: `PodcastQueryParams` sends the sources' names (their
 * `toString`), comma-separated, as its "sources" parameter. Written from that caller; no file
 * names a source.
 */
interface DistributionSource
