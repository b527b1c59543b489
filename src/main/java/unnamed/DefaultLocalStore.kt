package unnamed

/** The [FeatureGate] ComponentDependencies takes when none is given. */
class DefaultLocalStore : FeatureGate
