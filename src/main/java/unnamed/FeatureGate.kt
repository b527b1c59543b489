package unnamed

/** The gallery's account and offline-mode settings (MediaRepository's featureGate). */
interface FeatureGate
