package unnamed

/**
 * A signed-in profile as the identity state carries it; each identity provider has its own.
 */
interface IdentityCoreProfile
