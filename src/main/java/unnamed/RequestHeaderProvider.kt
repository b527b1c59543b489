package unnamed

/**
 * What the app gives the fastcast module beside the topic manager's other inputs
 * (`HttpDataSourceFactory.provide`); written from that call, which calls no member of it.
 */
interface RequestHeaderProvider
