package unnamed

/**
 * The mParticle receiver's setting (`IdentityCoordinator.defaultConfig`): whether a sign-out is
 * reported to mParticle (`MParticleAnalyticsAdapter.logout`).
 */
class ColorStore(val isEnabled: Boolean)
