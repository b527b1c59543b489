package unnamed

/** A user attribute the integrator hands to VisionAnalytics.initialize; a persistent one outlives the session. */
data class UserAttribute(val name: String, val value: String, val isPersistent: Boolean)
